/*
 * Sets a shared zero size constant and builds ZeroSizeInit(0) when the class loads.
 */
package util.scatter;

public abstract class EmptySizeHolder {
    public static final int EMPTY_SIZE;

    static {
        EMPTY_SIZE = 0;
        new ZeroSizeInit(0);
    }
}
