// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (renamed app.emoji.LoadCallback), from its callers
// in app/tasks3/DispatchRunnable.kt.
package app.emoji

import emoji.MetadataRepo

/** Told when the emoji metadata has loaded or failed to load. */
interface LoadCallback {
    fun onLoaded(metadataRepo: MetadataRepo)

    fun onFailed(throwable: Throwable?)
}
