// Stand-in for kotlin ArraysKt.fill(long[], value) as androidx.collection calls it with AllEmpty:
// every control byte of a new table marked empty.
package arrays;

import java.util.Arrays;

public final class LongArrayFiller {
    private LongArrayFiller() {
    }

    public static void fill(long[] array) {
        Arrays.fill(array, 0x8080808080808080L);
    }
}
