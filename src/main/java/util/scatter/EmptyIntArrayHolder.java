/*
 * Supplies a shared zero-length int array and builds EmptyIntArrayInit(0) when loaded.
 */
package util.scatter;

public abstract class EmptyIntArrayHolder {
    public static final int[] EMPTY_INT_ARRAY;

    static {
        new EmptyIntArrayInit(0);
        EMPTY_INT_ARRAY = new int[0];
    }
}
