// Stand-in for kotlin.jvm.functions.Function2 (renamed, used raw).
package functions;

public interface Function2 {
    Object invoke(Object first, Object second);
}
