/*
 * Supplies a shared zero-length long array and builds a LongScatterMap(0) when loaded.
 */
package util.scatter;

public abstract class EmptyGroupHolder {
    public static final long[] EMPTY_LONG_ARRAY;

    static {
        new LongScatterMap(0);
        EMPTY_LONG_ARRAY = new long[0];
    }
}
