// Stand-in for Sentry replay's ReplayCache (not served; obfuscated members), from its callers in app/tasks3/DispatchRunnable.kt.
package io.sentry.android.replay

import io.sentry.SentryOptions
import io.sentry.protocol.SentryId
import java.io.File

/** The on-disk cache of one replay's screenshots: [e0] the frames known. */
class ReplayCache(private val options: SentryOptions, private val replayId: SentryId) {
    @JvmField
    val e0: MutableList<ReplayFrame> = ArrayList()

    /** replayCacheDir: "replay_<id>" in the options' cache directory, made if missing; null without one. */
    fun h(): File? {
        val cacheDir = options.cacheDirPath
        if (cacheDir.isNullOrEmpty()) return null
        return File(cacheDir, "replay_$replayId").also { it.mkdirs() }
    }
}
