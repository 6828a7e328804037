/*
 * Gathers static helpers behind an abstract swipe-dismiss and margin contract: composing and
 * blocking on TaskImpl tasks, converting plain values and G1_2 entities into measurement n values,
 * tagged duration encoding, locating the dynamite class loader, device root checks, emoji font
 * provider setup and small utilities. The task helpers share one pattern: a single callback is
 * registered as success, failure and cancel listener on the direct executor, then
 * dispatchIfComplete fires it at once for tasks that already finished. Durations carry their unit
 * in the low bit, chosen by toDurationLong and applied by encodeRaw or encodeInfinite.
 * getDynamiteClassLoader caches its thread and loader in the two companion fields, so later calls
 * skip the thread search. isRootedByMagisk reuses getSystemProperties, while the other root checks
 * stand alone.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.emoji2.text.c_2
import androidx.emoji2.text.p_2
import checks.Preconditions
import com.mirofen.utils.TaggedHolder
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.n2_2
import com.google.android.gms.internal.measurement.q_2
import diagnostics.DebugLog
import errors.Failures
import androidx.core.provider.FontRequest
import io.sentry.SentryLevel
import io.sentry.android.core.u_2
import io.sentry.hints.i_2
import layout.LayoutNode
import layout.NodeUtils
import nodes.DelegatingNode
import dagger.hilt.EntryPoints
import support.TaskExecutor
import tasks.CountDownCallback
import tasks.ForwardingListener
import tasks.CancelListener as Listener
import tasks.Task
import tasks.TaskExecutors
import tasks.TaskImpl
import time.DurationUnit
import units.Durations
import work.CallableRunnable
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Subclasses supply the swipe, fling and margin measurements declared here; every concrete
 * behaviour in this class lives in the companion's static helpers.
 */
abstract class CompatUtils {
    abstract fun canSwipeDismiss(c: View): Boolean
    abstract fun getFraction(w: Int): Float
    abstract fun getMarginEnd(e: ViewGroup.MarginLayoutParams): Int
    abstract fun getMarginStart(e: ViewGroup.MarginLayoutParams): Int
    abstract fun isDismissibleVelocity(vel: Float): Boolean
    abstract fun isFlingDismiss(dx: Float, dy: Float): Boolean
    abstract fun setMargin(e: ViewGroup.MarginLayoutParams, m: Int)
    abstract fun setMargins(e: ViewGroup.MarginLayoutParams, s: Int, end: Int)
    abstract fun shouldSnapTo(c: View, vel: Float): Boolean
    abstract fun getMaxSwipeDistance(): Int
    abstract fun getMaxSwipeSize(): Int
    abstract fun getMinimumSize(): Int
    abstract fun getParentSize(parent: CoordinatorLayout): Int
    abstract fun getSwipeDirection(): Int
    abstract fun getViewOffset(c: View): Int
    abstract fun getSwipeThreshold(): Int

    companion object {
        /**
         * Cached loader returned by getDynamiteClassLoader; while it stays null, each call tries
         * again to read it from the loader thread.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null
        /**
         * Cached loader thread; it is stored even when the search produced null, so after a failed
         * search later calls never enumerate thread groups again.
         */
        @JvmField
        var dynamiteLoaderThread: Thread? = null

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            // TYPE_NULL is zero, so any nonzero input type flag counts as having an input type.
            return editText.inputType != InputType.TYPE_NULL
        }
        @JvmStatic
        fun visitAncestors(node: DelegatingNode) {
            val state = node.state
            // An unattached node is logged but not rejected; the walk still runs on whatever
            // parent chain it has.
            if (!state.isAttached) DebugLog.log("visitAncestors called on an unattached node")
            var child = state.parent
            var layoutNode: LayoutNode? = NodeUtils.coordinatorOf(node)
            var delegatingNode: DelegatingNode? = null
            loop@ while (layoutNode != null) {
                // Skips the parent walk entirely when no node below this coordinator's head
                // carries bit 1024.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 1024) != 0) {
                    while (child != null) {
                        if ((child.kindSet and 1024) != 0) {
                            var potentialResult = child
                            var result: DelegatingNode? = null
                            while (potentialResult != null) {
                                if (potentialResult is DelegatingNode) {
                                    result = potentialResult
                                    break
                                }
                                potentialResult = null
                            }
                            if (result != null) {
                                delegatingNode = result
                                break@loop
                            }
                        }
                        child = child.parent
                    }
                }
                // Clearing layoutNode ends the outer loop after one pass whether or not a match
                // was found.
                layoutNode = null
            }
            val found = delegatingNode
            if (found != null) {
                // The matching ancestor is refreshed before node, so node's refresh runs after the
                // ancestor's.
                found.refresh()
                node.refresh()
                return
            }
            node.refresh()
        }
        @JvmStatic
        fun toDurationInt(i: Int, unit: DurationUnit): Long = if (unit <= DurationUnit.SECONDS) encodeRaw(
            Durations.convert(i.toLong(), unit, DurationUnit.NANOSECONDS)
        ) else toDurationLong(i.toLong(), unit)

        @JvmStatic
        fun toDurationLong(l: Long, unit: DurationUnit): Long {
            // maxNs is the largest magnitude, in the caller's unit, that still fits the nanosecond
            // form once shifted; values inside it keep full nanosecond precision with a clear low
            // bit.
            val maxNs = Durations.convert(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
            return if (l in -maxNs..maxNs) {
                encodeRaw(Durations.convert(l, unit, DurationUnit.NANOSECONDS))
            } else {
                // Out of nanosecond range: stored as clamped milliseconds
                encodeInfinite(
                    DurationUnit.MILLISECONDS.timeUnit.convert(l, unit.timeUnit).coerceIn(
                        -4611686018427387903L,
                        4611686018427387903L
                    )
                )
            }
        }
        // Converts the value as an unsigned long
        @JvmStatic
        fun toDouble(l: Long): Double {
            // Splits the unsigned value into its low 11 bits and high 53 bits, each exactly
            // representable as a Double, then recombines; for l = -1, r = 2047 and i = 2^53 - 1,
            // giving about 1.8446744073709552E19 instead of -1.0.
            val r = (l and 0x7ffL).toDouble()
            val i = (l ushr 11).toDouble()
            return i * 2048.0 + r
        }

        // Only an empty or missing list can be copied; any element makes it fail
        @JvmStatic
        fun copyList(list: CopyOnWriteArrayList<*>?): CopyOnWriteArrayList<*> {
            // copy is never filled; a null or empty input yields a new empty CopyOnWriteArrayList.
            val copy = ArrayList<Any?>()
            if (list != null) {
                val iterator = list.iterator()
                if (iterator.hasNext()) {
                    throw Failures.nextElementError(iterator)
                }
            }
            return CopyOnWriteArrayList(copy)
        }
        @JvmStatic
        fun whenAllTasks(tasks: List<Task?>?): TaskImpl {
            if (tasks.isNullOrEmpty()) {
                return taskFromResult(null)
            }
            // All entries are checked before any listener is attached, so a null entry throws
            // without leaving callbacks registered on the other tasks.
            for (entry in tasks) {
                val task = entry
                if (task == null)
                    throw NullPointerException("null tasks are not accepted")
            }

            val parent = TaskImpl()
            // The countdown starts at the number of tasks, and the same callback is shared by
            // every task so each completion decrements one counter.
            val countDownCallback = CountDownCallback(tasks.size, parent)
            for (element in tasks) {
                val task = element!!
                // Callbacks run on the direct executor, so they execute on whichever thread
                // completes the task.
                val directExecutor = TaskExecutors.DIRECT as TaskExecutor
                task.addSuccessListener(directExecutor, countDownCallback)
                task.addFailureListener(directExecutor, countDownCallback)
                // Each task must be a TaskImpl, since the cancel forwarder is appended straight to
                // its listeners list; any other Task type fails this cast.
                val taskImpl = task as TaskImpl
                val forwarding = ForwardingListener(directExecutor, countDownCallback as Listener)
                taskImpl.listeners.add(forwarding)
                // A task that already finished gets its listeners fired now, so it still counts
                // toward the total.
                taskImpl.dispatchIfComplete()
            }
            return parent
        }
        @JvmStatic
        fun wrapValue(value: Any?): com.google.android.gms.internal.measurement.n {
            if (value == null) return com.google.android.gms.internal.measurement.n.J
            return when (value) {
                is String -> q_2(value)
                is Double -> g_2(value)
                is Long -> g_2(value.toDouble())
                is Int -> g_2(value.toDouble())
                is Boolean -> com.google.android.gms.internal.measurement.e(value)
                is Map<*, *> -> {
                    val mapValue = k_2()
                    val keys = value.keys
                    for (element in keys) {
                        val key = element
                        // The value is wrapped before the key is checked, so an unsupported value
                        // stored under a null key still throws even though that entry is then
                        // skipped.
                        val wrappedVal = wrapValue(value[key])
                        if (key == null)
                            continue
                        // Non-string keys are stored under their toString form, so the keys 1 and
                        // "1" land on the same entry and the later one wins.
                        val keyString = key as? String ?: key.toString()
                        mapValue.i(keyString, wrappedVal)
                    }
                    mapValue
                }
                is List<*> -> {
                    val listValue = d_2()
                    for (element in value) {
                        val wrappedVal = wrapValue(element)
                        // Elements go in iteration order, each placed with q at the index o()
                        // reports at that moment.
                        listValue.q(listValue.o(), wrappedVal)
                    }
                    listValue
                }
                else -> throw IllegalArgumentException("Invalid value type")
            }
        }
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                var thread = dynamiteLoaderThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    // The search starts from the main looper thread's group; if that group is
                    // null, no thread is searched for and null is cached.
                    val threadGroup = Looper.getMainLooper().thread.threadGroup
                    if (threadGroup == null) {
                        thread = null
                    } else {
                        // Enumerating and creating the groups and threads happens under the Void
                        // class monitor, so code elsewhere that locks the same class cannot
                        // interleave with it.
                        synchronized(Void::class.java) {
                            try {
                                var targetGroup: ThreadGroup? = null
                                val groupCount = threadGroup.activeGroupCount()
                                val threadGroups = arrayOfNulls<ThreadGroup>(groupCount)
                                threadGroup.enumerate(threadGroups)
                                for (i in 0 until groupCount) {
                                    val candidate = threadGroups[i]!!
                                    if ("dynamiteLoader" == candidate.name) {
                                        targetGroup = candidate
                                        break
                                    }
                                }
                                if (targetGroup == null)
                                    // The named group is created under the main thread's group
                                    // when enumeration finds none.
                                    targetGroup = ThreadGroup(threadGroup, "dynamiteLoader")
                                val threadCount = targetGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                targetGroup.enumerate(threads)
                                for (i in 0 until threadCount) {
                                    val candidate = threads[i]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                // A new loader thread is created only when the group holds no
                                // thread with the expected name; it starts with a null context
                                // class loader.
                                if (thread == null) {
                                    val created = DynamiteThread(targetGroup, "GmsDynamite")
                                    thread = created
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (w: SecurityException) {
                                u_2.k("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${w.message}")
                            }
                        }
                    }
                    dynamiteLoaderThread = thread
                }
                val lockThread = thread
                if (lockThread != null) {
                    // Reads the context class loader while holding the thread's own monitor, using
                    // the cached field set above.
                    synchronized(lockThread) {
                        try {
                            loader = dynamiteLoaderThread!!.contextClassLoader
                        } catch (w: SecurityException) {
                            u_2.k("DynamiteLoaderV2CL", "Failed to get thread context classloader ${w.message}")
                        }
                    }
                }
                // A null loader is stored as well, so the next call repeats the read on the cached
                // thread.
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }
        @JvmStatic
        @Throws(ExecutionException::class) fun getTaskResult(task: Task): Any? {
            if (task.isSuccessful()) {
                return task.getResult()
            }
            if ((task as TaskImpl).canceled) {
                throw CancellationException("Task is already canceled")
            }
            val e = task.getException()
            throw ExecutionException(e)
        }

        @JvmStatic
        fun convertEntity(g: G1_2?): com.google.android.gms.internal.measurement.n = when {
            g == null -> com.google.android.gms.internal.measurement.n.I
            else -> when (g.x() - 1) {
                // When the flag check fails, case 1 falls back to n.P, whereas cases 2 and 3 still
                // build g_2 or e with a null argument.
                1 -> if (g.r()) q_2(g.s()) else com.google.android.gms.internal.measurement.n.P
                2 -> if (g.v()) g_2(g.w()) else g_2(null)
                3 -> if (g.t()) com.google.android.gms.internal.measurement.e(g.u())
                else com.google.android.gms.internal.measurement.e(null)
                4 -> {
                    val functionList = g.p()
                    val convertedList = ArrayList<com.google.android.gms.internal.measurement.n>()
                    val iterator = functionList.iterator()
                    // Every element of g.p() is converted with this same method, and the converted
                    // list is paired with g.q() in order.
                    for (it in iterator) {
                        val e = convertEntity(it as G1_2)
                        convertedList.add(e)
                    }
                    com.google.android.gms.internal.measurement.o(g.q(), convertedList)
                }
                else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
            }
        }
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class) fun awaitTask(task: Task): Any? {
            // Refuses the main thread and the thread whose looper is named GoogleApiHandler,
            // throwing IllegalStateException, because this call blocks.
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            val looper = Looper.myLooper()
            if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Preconditions.checkNotNull(task, "Task must not be null")
            val isComplete = task.isComplete()
            // A finished task is answered at once without registering listeners.
            return if (isComplete) {
                getTaskResult(task)
            } else {
                // The TaggedHolder acts as the success, failure and cancel listener, and its value
                // holds the CountDownLatch that those callbacks release.
                val countDownCallback = TaggedHolder(27)
                val directExecutor = TaskExecutors.DIRECT
                task.addSuccessListener(directExecutor, countDownCallback)
                task.addFailureListener(directExecutor, countDownCallback)
                val taskImpl = task as TaskImpl
                taskImpl.listeners.add(ForwardingListener(directExecutor, countDownCallback as Listener))
                taskImpl.dispatchIfComplete()
                (countDownCallback.value as CountDownLatch).await()
                getTaskResult(task)
            }
        }
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskTimeout(task: Task, timeout: Long, timeUnit: TimeUnit): Any? {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            val looper = Looper.myLooper()
            if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Preconditions.checkNotNull(task, "Task must not be null")
            Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null")
            val isComplete = task.isComplete()
            return if (isComplete) {
                getTaskResult(task)
            } else {
                val countDownCallback = TaggedHolder(27)
                val directExecutor = TaskExecutors.DIRECT
                task.addSuccessListener(directExecutor, countDownCallback)
                task.addFailureListener(directExecutor, countDownCallback)
                val taskImpl = task as TaskImpl
                taskImpl.listeners.add(ForwardingListener(directExecutor, countDownCallback as Listener))
                taskImpl.dispatchIfComplete()
                if ((countDownCallback.value as CountDownLatch).await(timeout, timeUnit)) {
                    getTaskResult(task)
                } else {
                    throw TimeoutException("Timed out waiting for Task")
                }
            }
        }
        @JvmStatic
        fun submitCallable(executor: Executor, callable: Callable<*>): TaskImpl {
            Preconditions.checkNotNull(executor, "Executor must not be null")
            val taskCompletionSource = TaskImpl()
            executor.execute(CallableRunnable(22, taskCompletionSource, callable))
            return taskCompletionSource
        }
        @JvmStatic
        fun isRootedByMagisk(): Boolean {
            val isRooted = listOf(
                "/data/adb/magisk",
                "/sbin/.magisk",
                "/cache/magisk.log",
                "/data/adb/modules",
                "/data/adb/post-fs-data.d",
                "/data/adb/service.d"
            ).any { File(it).exists() }
            if (isRooted) return true
            // Key matching ignores case and looks only at property names, not their values.
            if (getSystemProperties().keys.any { it.contains("magisk", true) }) return true
            // Last resort: ask the shell whether a magisk binary is on the path
            var found = false
            try {
                // Any failure to start the process or read its output is swallowed, so the result
                // is false rather than an exception.
                val process = Runtime.getRuntime().exec("which magisk")
                val line = BufferedReader(InputStreamReader(process.inputStream)).readLine()
                process.destroy()
                // Only the first output line is read; any non-empty line counts as found.
                found = !line.isNullOrEmpty()
            } catch (_: Exception) {
            }
            return found
        }
        @JvmStatic
        fun hasRootManagerApp(context: Context): Boolean {
            return listOf(
                "com.topjohnwu.magisk",
                "com.koushikdutta.superuser",
                "eu.chainfire.supersu",
                "com.noshufou.android.su",
                "com.thirdparty.superuser",
                "me.weishu.kernelsu",
                "com.yellowes.su",
                "com.koushikdutta.rommanager",
                "com.dimonvideo.luckypatcher",
                "com.chelpus.lackypatch",
                "com.ramdroid.appquarantine",
                "com.zachspong.temprootremovejb"
            ).any {
                try {
                    context.packageManager.getPackageInfo(it, 0)
                    true
                } catch (_: PackageManager.NameNotFoundException) {
                    false
                }
            }
        }
        @JvmStatic
        fun checkState(condition: Boolean, message: String, vararg args: Any?) {
            // The message is formatted only on failure, so a passing check costs nothing for
            // formatting.
            if (!condition) throw IllegalStateException(java.lang.String.format(message, *args))
        }
        @JvmStatic
        fun hasSuBinary(): Boolean {
            return listOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su",
                "/system/sbin/su",
                "/vendor/bin/su",
                "/cache/su",
                "/data/su"
            ).any {
                try {
                    val file = File(it);
                    file.exists() && file.canExecute();
                } catch (e: Exception) {
                    false
                }
            }
        }
        @JvmStatic
        fun createDefaultEmojiConfig(context: Context): p_2? {
            // The signature lookup object depends on the SDK level, with c_2 used from API 28 (P)
            // upward and i_2 below it.
            val signatureLookup: i_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                c_2(18)
            } else {
                i_2(18)
            }
            val packageManager = context.packageManager
            n2_2.g(
                packageManager,
                "Package manager required to locate emoji font provider"
            )
            val queryIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val resolveInfos = packageManager.queryIntentContentProviders(queryIntent, 0)
            var providerInfo: ProviderInfo? = null

            // Only a provider shipped with the system image is trusted
            for (resolveInfo in resolveInfos) {
                val unsafeProvider = resolveInfo.providerInfo;
                // Resolve entries without provider info are skipped rather than failing the scan.
                if (unsafeProvider == null) continue;
                val applicationInfo = unsafeProvider.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                    providerInfo = unsafeProvider; break;
                }
            }

            val fontConfig = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = signatureLookup.l(packageManager, packageName)
                    // All signatures of the provider package go into one certificate set, wrapped
                    // as the FontRequest's single list.
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontRequest(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList<List<ByteArray>>(certificates)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that disappears between the query and the signature lookup is
                    // passed to u_2.a at SentryLevel.ERROR and to Log.wtf, then null is returned.
                    u_2.a("emoji2.text.DefaultEmojiConfig", SentryLevel.ERROR, null, e)
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else null

            return if (fontConfig != null) p_2(androidx.emoji2.text.o(context, fontConfig)) else null
        }
        @JvmStatic
        fun encodeInfinite(l: Long): Long {
            return (l shl 1) + 1L
        }
        @JvmStatic
        fun encodeRaw(l: Long): Long {
            return l shl 1
        }
        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minimum means the caller's required size has already overflowed Int.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            // Growth that overflows past Int.MAX_VALUE wraps negative and is capped at
            // Int.MAX_VALUE.
            if (newCapacity < 0) {
                newCapacity = Int.MAX_VALUE
            }
            return newCapacity
        }
        @JvmStatic
        fun taskFromException(e: Exception): TaskImpl {
            val task = TaskImpl()
            task.setException(e)
            return task
        }
        @JvmStatic
        fun taskFromResult(t: Any?): TaskImpl {
            val task = TaskImpl()
            task.setResult(t)
            return task
        }
        @JvmStatic
        fun getEntryPointFromApp(context: Context, entryPoint: Class<*>): Any? {
            val applicationContext = context.applicationContext
            val application = when (applicationContext) {
                is Application -> applicationContext
                else -> {
                    var baseContext: Context? = applicationContext
                    // Unwraps base contexts until an Application appears; reaching a context that
                    // is not a ContextWrapper makes check throw IllegalStateException.
                    do {
                        check(baseContext is ContextWrapper) { "Could not find an Application in the given context: $applicationContext" }
                        baseContext = baseContext.baseContext
                    } while (baseContext !is Application)
                    baseContext
                }
            }
            return EntryPoints.get(application, entryPoint)
        }
        // Random version 4 UUID
        @JvmStatic
        fun randomUuid(): String {
            // Fills 16 random bytes from the generator that io.sentry.util.i_2.a returns.
            val rnd = io.sentry.util.i_2.a()
            val bytes = ByteArray(16)
            rnd.b(bytes)
            // Byte 6 keeps its low nibble and gets 4 in the high nibble, e.g. 0xAB becomes 0x4B.
            bytes[6] = (bytes[6].toInt() and 0xf).toByte();
            bytes[6] = (bytes[6].toInt() or 0x40).toByte();
            // Byte 8 gets its top two bits set to 10, e.g. 0xFF becomes 0xBF.
            bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte();
            var mostSignificantBits: Long = 0;
            var leastSignificantBits: Long = 0;
            // Bytes 0 to 7 are packed big-endian into the high half and bytes 8 to 15 into the low
            // half.
            for (i in 0..8 - 1) {
                mostSignificantBits = (mostSignificantBits shl 8) or (bytes[i].toLong() and 0xffL)
            }
            for (i in 8..16 - 1) {
                leastSignificantBits = (leastSignificantBits shl 8) or (bytes[i].toLong() and 0xffL)
            }
            return io.sentry.util.l_2.b(UUID(mostSignificantBits, leastSignificantBits));
        }
        @JvmStatic
        fun getSystemProperties(): LinkedHashMap<String, String> {
            val map = LinkedHashMap<String, String>()
            try {
                val proc = Runtime.getRuntime().exec("getprop")
                val reader = BufferedReader(InputStreamReader(proc.inputStream))
                reader.use {
                    for (line in it.lineSequence()) {
                        // Lines look like "[key]: [value]"
                        val matchResult = Regex("\\[(.+?)\\]:\\s*\\[(.*)\\]").find(line, 0)
                        if (matchResult != null) {
                            // A repeated key overwrites the earlier value but keeps its first
                            // insertion position in the LinkedHashMap.
                            map[matchResult.groupValues[1]] = matchResult.groupValues[2]
                        }
                    }
                }
                // Waits for the process only after its output has been fully read.
                proc.waitFor()
            } catch (_: Exception) {
            }
            return map
        }
    }
}
