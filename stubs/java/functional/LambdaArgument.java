// Stand-in for the unidentified argument type of ResultLambda's second kind.
package functional;

public final class LambdaArgument {
}
