// Stand-in for an R8-renamed Kotlin lambda that gives a future, from its callers in CallbackDispatcher.kt.
package lambdas;

public interface FutureTransform {
    Object invoke(Object input);
}
