/*
 * Open-addressing table of long keys whose control bytes are packed eight to a long. The
 * constructor sizes the table through ScatterSizes and calls allocate, which builds the control
 * words and the key array. probe then scans those control words eight bytes at a time to find a
 * free slot for a hash.
 */
package util.scatter;

public final class LongScatterMap extends ScatterMapBase {
    /**
     * Room left under the load limit: loadThreshold(capacity) minus the elements already held.
     */
    public int threshold;

    public LongScatterMap(int i) {
        controlWords = ScatterSizes.EMPTY_CONTROL_WORDS;
        keys = EmptyGroupHolder.EMPTY_LONG_ARRAY;
        if (i >= 0) {
            allocate(ScatterSizes.capacityFor(i));
            return;
        }
        checks.Preconditions.fail("Capacity must be a positive value.");
        throw null;
    }

    //Probes group by group from the hash's slot and returns the first empty slot.
    public final int probe(int i) {
        // capacity always has the form 2^n - 1, so masking with it wraps any index into the table.
        int mask = capacity;
        int index = i & mask;
        int step = 0;
        while (true) {
            long[] words = controlWords;
            int wordIndex = index >> 3;
            int shift = (index & 7) << 3;
            long low = words[wordIndex] >>> shift;
            // Joins two words so the eight bytes starting at index are read even across a word
            // boundary. When shift is 0 the mask term is 0, because a long shifted by 64 is not
            // shifted at all.
            long group = words[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Keeps the top bit of each byte whose top bit is set and lowest bit is clear; this is
            // the pattern probe treats as empty.
            long empty = group & ~group << 7 & 0x8080808080808080L;
            if (empty != 0L) {
                // The trailing-zero count divided by 8 is the byte offset within the group. For
                // example, bit 15 gives offset 1.
                return index + (Long.numberOfTrailingZeros(empty) >> 3) & mask;
            }
            // The step grows by 8 each round, so the probe jumps 8, 16, 24… slots ahead.
            step += 8;
            index = index + step & mask;
        }
    }

    public final void allocate(int i) {
        int max;
        if (i > 0) {
            // Capacity is at least 7 and is rounded up to 2^n - 1. For example, 10 becomes 15.
            max = Math.max(7, ScatterSizes.bitMask(i));
        } else {
            max = 0;
        }
        capacity = max;
        long[] jArr;
        if (max == 0) {
            jArr = ScatterSizes.EMPTY_CONTROL_WORDS;
        } else {
            // For max = 15: (30 & ~7) >> 3 gives 3 words. That covers the 16 slots plus the
            // trailing bytes that a group read near the end reaches.
            jArr = new long[(max + 15 & ~7) >> 3];
            arrays.LongArrayFiller.fill(jArr);
        }
        controlWords = jArr;
        int i4 = max >> 3;
        long j = jArr[i4];
        long j2 = 255L << ((max & 7) << 3);
        // Writes all ones into the control byte just after the last slot. For max = 15 this is
        // word 1 at bit 56.
        jArr[i4] = (j & (~j2)) | j2;
        threshold = ScatterSizes.loadThreshold(capacity) - elementCount;
        keys = new long[max];
    }
}
