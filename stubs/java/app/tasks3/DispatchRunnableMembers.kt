// Stand-in for obfuscated members of served library classes (lifecycle-process, Room, Material, Sentry),
// from their callers in app/tasks3/DispatchRunnable.kt. Each hands on to the real class: by its public API,
// or by reflection where the member is a private field of it.
package app.tasks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import io.sentry.Hint
import io.sentry.IHub
import io.sentry.ILogger
import io.sentry.ISerializer
import io.sentry.ReplayRecording
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryReplayEvent
import io.sentry.SentryReplayOptions
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.SentryId
import io.sentry.rrweb.RRWebEvent
import java.io.File
import java.io.Reader

/**
 * The library reads these members directly, but this stub looks each private field up by name on
 * every access, so a renamed field throws NoSuchFieldException.
 */
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/** ProcessLifecycleOwner.startedCounter. */
val ProcessLifecycleOwner.X: Int
    get() = field(ProcessLifecycleOwner::class.java, "startedCounter").getInt(this)

/** ProcessLifecycleOwner.resumedCounter. */
val ProcessLifecycleOwner.Y: Int
    get() = field(ProcessLifecycleOwner::class.java, "resumedCounter").getInt(this)

/** ProcessLifecycleOwner.pauseSent. */
var ProcessLifecycleOwner.Z: Boolean
    get() = field(ProcessLifecycleOwner::class.java, "pauseSent").getBoolean(this)
    set(value) = field(ProcessLifecycleOwner::class.java, "pauseSent").setBoolean(this, value)

/** ProcessLifecycleOwner.stopSent. */
var ProcessLifecycleOwner.a0: Boolean
    get() = field(ProcessLifecycleOwner::class.java, "stopSent").getBoolean(this)
    set(value) = field(ProcessLifecycleOwner::class.java, "stopSent").setBoolean(this, value)

/** ProcessLifecycleOwner.registry. */
val ProcessLifecycleOwner.c0: LifecycleRegistry
    get() = field(ProcessLifecycleOwner::class.java, "registry").get(this) as LifecycleRegistry

/** LifecycleRegistry.handleLifecycleEvent(event). */
fun LifecycleRegistry.e(event: Lifecycle.Event) = handleLifecycleEvent(event)

/** InvalidationTracker's refresh: refreshVersionsAsync() of [tracker]. */
fun InvalidationTracker.Companion.a(tracker: InvalidationTracker) = tracker.refreshVersionsAsync()

/** MaterialButton's posted step (unidentified in the served Material); it does nothing here. */
fun MaterialButton.a() {
}

/** CarouselLayoutManager's keyline refresh: lays the carousel out again. */
fun CarouselLayoutManager.q0() = requestLayout()

/** SentryOptions.findPersistingScopeObserver(): the options' PersistingScopeObserver, if any. */
fun SentryOptions.findPersistingScopeObserver(): PersistingScopeObserver? =
    scopeObservers.firstOrNull { it is PersistingScopeObserver } as PersistingScopeObserver?

/** SentryOptions.sessionReplay: the replay options. */
val SentryOptions.sessionReplay: SentryReplayOptions
    get() = experimental.sessionReplay

/** SentryReplayOptions' debug switch: the served replay options have none, so it is off. */
val SentryReplayOptions.l: Boolean
    get() = false

/** ILogger.log(level, message, args). */
fun ILogger.g(level: SentryLevel, message: String, vararg args: Any?) = log(level, message, *args)

/** ILogger.log(level, message, throwable). */
fun ILogger.o(level: SentryLevel, message: String, throwable: Throwable?) = log(level, message, throwable)

/** ISerializer.deserialize(reader, clazz). */
fun <T> ISerializer.a(reader: Reader, clazz: Class<T>): T? = deserialize(reader, clazz)

/** PersistingScopeObserver.read(options, fileName, clazz): the value stored in the scope cache, or null. */
fun <T> PersistingScopeObserver.b(options: SentryOptions, fileName: String, clazz: Class<T>): T? =
    PersistingScopeObserver.read(options, fileName, clazz)

/** PersistingScopeObserver.options. */
val PersistingScopeObserver.a: SentryOptions
    get() = field(PersistingScopeObserver::class.java, "options").get(this) as SentryOptions

/** PersistingScopeObserver's breadcrumbs queue, kept in the scope cache's breadcrumbs.json. */
val PersistingScopeObserver.b: BreadcrumbsQueue
    get() = BreadcrumbsQueue(a)

/** The breadcrumbs queue of a PersistingScopeObserver; [a] gives it. */
class BreadcrumbsQueue(private val options: SentryOptions) {
    fun a(): io.sentry.cache.tape.f_2<io.sentry.Breadcrumb> =
        io.sentry.cache.tape.f_2(File(File(options.cacheDirPath ?: "", ".scope-cache"), "breadcrumbs.json"))
}

/** ReplayRecording.payload. */
val ReplayRecording.Y: List<RRWebEvent>?
    get() = payload

/** Hint.replayRecording. */
var Hint.g: ReplayRecording?
    get() = replayRecording
    set(value) {
        replayRecording = value
    }

/** IHub.captureReplay(event, hint). */
fun IHub.t(event: SentryReplayEvent, hint: Hint): SentryId = captureReplay(event, hint)
