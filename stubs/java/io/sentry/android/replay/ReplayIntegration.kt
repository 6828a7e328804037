// Stand-in for Sentry replay's ReplayIntegration (not served; obfuscated members), from its callers in
// app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

import io.sentry.IHub
import io.sentry.SentryOptions
import io.sentry.util.FileUtils
import java.io.File

/** Session replay: its [options] and its hub [a0]. */
class ReplayIntegration(@JvmField val options: SentryOptions, @JvmField var a0: IHub?) {
    /**
     * cleanupReplays(unfinishedReplayId): deletes every "replay_" directory of the cache but the
     * unfinished one.
     */
    fun E(unfinishedReplayId: String) {
        val cacheDir = options.cacheDirPath ?: return
        File(cacheDir).listFiles { _, name ->
            name.startsWith("replay_") &&
                !(unfinishedReplayId.isNotBlank() && name.contains(unfinishedReplayId))
        }?.forEach { FileUtils.deleteRecursively(it) }
    }
}
