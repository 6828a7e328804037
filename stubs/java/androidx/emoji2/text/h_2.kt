// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader (obfuscated; k is load), from its callers in
// app/callbacks/DeferredRunnable.kt.
package androidx.emoji2.text

import app.emoji.LoadCallback

/** Loads emoji metadata and tells the callback. */
interface h_2 {
    fun k(callback: LoadCallback)
}
