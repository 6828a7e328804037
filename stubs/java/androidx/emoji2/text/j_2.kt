// Stand-in for the load callback of emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (obfuscated), from its
// callers in app/callbacks/DeferredRunnable.kt.
package androidx.emoji2.text

import app.emoji.LoadCallback
import emoji.MetadataRepo
import java.util.concurrent.ThreadPoolExecutor

/** Hands the outcome on to [callback], then shuts the loader's [executor] down. */
class j_2(private val callback: LoadCallback, private val executor: ThreadPoolExecutor) : LoadCallback {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            callback.onLoaded(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
