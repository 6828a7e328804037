// Stand-in for emoji2's DefaultEmojiCompatConfigHelper_API28 (obfuscated), from its callers in CompatUtils.kt.
package androidx.emoji2.text

/** The API 28 signature helper; it reads signatures as its base does. */
class c_2(kind: Int) : io.sentry.hints.i_2(kind)
