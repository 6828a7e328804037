// Stand-in for kotlin.jvm.functions.Function0 (renamed, used raw).
package functions;

public interface NoArgFunction {
    Object invoke();
}
