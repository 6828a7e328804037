// Stands in for emoji2 internals (EmojiCompat span factory); no app job reaches them.
package shared

/** Makes emoji spans. */
open class EmojiSpanFactory
