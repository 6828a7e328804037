// Stand-in for emoji2's FontRequestEmojiCompatConfig (obfuscated), from its callers in CompatUtils.kt.
package androidx.emoji2.text

/** An EmojiCompat config over a metadata loader. */
class p_2(loader: Any) {
    /** The metadata loader. */
    @JvmField
    val b: Any = loader
}
