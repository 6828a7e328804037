// Stand-in for kotlin.Lazy (renamed).
package lazy;

public interface Lazy<T> {
    T getValue();
}
