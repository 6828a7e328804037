// Stands in for emoji2's EmojiCompat process callback under its obfuscated names (f = handleEmoji, a = getResult).
package androidx.emoji2.text

/** Called for each emoji found in a text. */
interface m_2 {
    fun f(sequence: CharSequence, start: Int, end: Int, rasterizer: t_2): Boolean

    fun a(): Any?
}
