// Stand-in for Compose's IntOffset equals/plus/minus (renamed): offsets packed as two ints, x in the
// high half.
package offsets;

public final class IntOffsets {
    private IntOffsets() {
    }

    private static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static long plus(long a, long b) {
        return pack((int) (a >> 32) + (int) (b >> 32), (int) a + (int) b);
    }

    public static long minus(long a, long b) {
        return pack((int) (a >> 32) - (int) (b >> 32), (int) a - (int) b);
    }
}
