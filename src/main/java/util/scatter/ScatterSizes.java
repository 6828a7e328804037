/*
 * Size arithmetic for the scatter tables, with capacities of the form 2^n - 1.
 */
package util.scatter;

public abstract class ScatterSizes {
    public static final long[] EMPTY_CONTROL_WORDS = {-9187201950435737345L, -1L};

    static {
        new ScatterTable(0);
    }

    public static final int loadThreshold(int i) {
        if (i == 7) {
            return 6;
        }
        // Allows seven eighths of the slots: capacity 15 gives 14, and 7 is special-cased to 6.
        return i - i / 8;
    }

    public static final int nextCapacity(int i) {
        if (i == 0) {
            return 6;
        }
        return (i * 2) + 1;
    }

    public static final int bitMask(int i) {
        return i > 0 ? -1 >>> Integer.numberOfLeadingZeros(i) : 0;
    }

    public static final int capacityFor(int i) {
        if (i == 7) {
            return 8;
        }
        // For example, 14 entries give 14 + 13 / 7 = 15.
        return i + ((i - 1) / 7);
    }
}
