// Stand-in for an R8-merged file-name filter (obfuscated as b_2), from its callers in app/tasks3/DispatchRunnable.kt:
// kind 2 is Sentry replay's ReplayCache frame loader.
package com.google.firebase.crashlytics.internal.persistence

import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ReplayFrame
import java.io.File
import java.io.FilenameFilter

/** Kind 2: adds each "<timestamp>.jpg" screenshot in a replay directory to [target]'s frames; accepts no file. */
class b_2(private val kind: Int, private val target: Any) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        if (kind == 2 && name.endsWith(".jpg")) {
            val file = File(dir, name)
            val timestamp = file.nameWithoutExtension.toLongOrNull()
            if (timestamp != null) {
                (target as ReplayCache).e0.add(ReplayFrame(file, timestamp))
            }
        }
        return false
    }
}
