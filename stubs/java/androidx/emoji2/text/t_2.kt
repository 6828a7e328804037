// Stands in for emoji2's TypefaceEmojiRasterizer under its obfuscated name (c = the flags).
package androidx.emoji2.text

/** Draws one emoji; [c] holds its flags. */
open class t_2 {
    @JvmField
    var c: Int = 0
}
