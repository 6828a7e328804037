// Stand-in for kotlin.LazyThreadSafetyMode (renamed).
package lazy;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
