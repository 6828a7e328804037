// Stand-in for kotlinx.serialization's JsonToStringWriter (R8-renamed), from its callers in CallbackHolder.kt.
package app.writer;

/** Writes chars into a growing array; length is the count written. */
public class CharBufferWriter {
    public char[] array = new char[128];
    public int length;

    /** Grows the array so that additional chars fit after oldSize; returns oldSize. */
    public int ensureCapacity(int oldSize, int additional) {
        int needed = oldSize + additional;
        if (array.length < needed) {
            array = java.util.Arrays.copyOf(array, Math.max(needed, oldSize * 2));
        }
        return oldSize;
    }

    public void append(String text) {
        ensureCapacity(length, text.length());
        text.getChars(0, text.length(), array, length);
        length += text.length();
    }
}
