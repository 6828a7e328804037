// Stands in for emoji2's TypefaceEmojiSpan under its obfuscated name.
package androidx.emoji2.text

/** The span that draws one emoji. */
class u_2(@JvmField val rasterizer: t_2)
