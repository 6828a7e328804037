// Stand-in for kotlin.jvm.functions.Function1 (renamed, used raw).
package functions;

public interface OneArgFunction {
    Object invoke(Object arg);
}
