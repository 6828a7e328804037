// Stand-in for an obfuscated member of a served class, from its callers in app/tasks2/RetryAction.kt:
// androidx.lifecycle.Lifecycle.a = addObserver.
package app.tasks2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** addObserver(observer). */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
