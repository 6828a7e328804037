/*
 * Collects top-level helpers for thread checks and main-thread dispatch, argument and null checks,
 * factories that pick a channel or lazy implementation from their arguments, thread-pool sizing,
 * string interleaving, small value mappings and reading named fields into an event object.
 * isInstantApp2 shares the top-level appContext and instantAppCache as a cache keyed by the
 * application context.
 */
package app.util.core

import com.mirofen.R
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import android.view.View
import app.collections.ListUtils
import bundles.BundleFactory
import channels.BufferOverflow
import channels.BufferedChannel
import channels.ChannelDefaults
import channels.ConflatedChannel
import com.google.android.gms.internal.measurement.n2_2
import functions.NoArgFunction
import functions.OneArgFunction
import io.sentry.Q_2
import io.sentry.protocol.D_2
import io.sentry.protocol.d_2
import io.sentry.protocol.m_2
import io.sentry.protocol.q_2
import io.sentry.protocol.s_2
import io.sentry.y0_2
import io.sentry.z1_2
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import lazy.DialogHolder
import lazy.Lazy
import lazy.LazyMode
import lazy.SafePublicationLazy
import lazy.SynchronizedLazy
import lazy.UninitializedValue
import lazy.UnmatchedBranchException
import maps.unmodifiableMap
import threading.NamedThreadFactory
import views.ViewTagsBlock
import viewtags.ViewTagHolder

var mainThread: Thread? = null
/**
 * Paired with appContext: the cached answer is reused only while the application context is the
 * same instance as the stored one.
 */
var instantAppCache: Boolean? = null
var appContext: Context? = null

fun areIntsEqual(int1: Int, int2: Int): Boolean {
    return int1 == int2
}

/**
 * A given fn takes precedence, and its result must be a CharSequence or null or the cast throws.
 * Without fn, null and CharSequence values are appended directly, Char is appended as a character,
 * and anything else goes through toString.
 */
@Throws(IOException::class)
fun StringBuilder.appendValue(obj: Any?, fn: OneArgFunction?) {
    when {
        fn != null -> append(fn.invoke(obj) as CharSequence?)
        obj == null || obj is CharSequence -> append(obj as CharSequence?)
        obj is Char -> append(obj)
        else -> append(obj.toString())
    }
}

fun View.clearViewTags() {
    val selectFirstMatches = ViewTagsBlock(this, null)

    val iterator = n2_2.x(selectFirstMatches)
    while (iterator.hasNext()) {
        val view = iterator.next() as View
        // If a view has no holder under this tag yet, a new one is created and stored on the view,
        // so later lookups find the same holder.
        val tagHolder = view.getTag(R.id.pooling_container_listener_holder_tag) as ViewTagHolder? ?: ViewTagHolder()
            .also { newTag -> view.setTag(R.id.pooling_container_listener_holder_tag, newTag) }

        val collectedTags = tagHolder.tags

        val lastIndex = ListUtils.lastIndex(collectedTags)
        // Tags are handed to BundleFactory.consume from last to first; an empty list gives a
        // lastIndex of -1, and the loop does not run.
        for (i in lastIndex downTo 0) {
            BundleFactory.consume(collectedTags[i])
        }
    }
}

/**
 * The key is checked first, so with both null the message is "null key in entry: null=null". Each
 * StringBuilder capacity is the exact length of the fixed text (24 and 26 characters) plus the
 * other item's string.
 */
fun checkEntryNotNull(key: Any?, value: Any?) {
    if (key == null) {
        val s7 = value.toString()
        val sb = StringBuilder(s7.length + 24)
        sb.append("null key in entry: null=").append(s7)
        throw NullPointerException(sb.toString())
    }
    if (value == null) {
        val s5 = key.toString()
        val sb2 = StringBuilder(s5.length + 26)
        sb2.append("null value in entry: ").append(s5).append("=null")
        throw NullPointerException(sb2.toString())
    }
}

fun checkMainThread() {
    n2_2.h(isOnMainThread(), "Not in application's main thread")
}

fun checkNonNegative(value: Int, name: String) {
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
}

/**
 * -2 selects the default buffered capacity, -1 a conflated channel that drops the oldest element,
 * and Int.MAX_VALUE an unbounded buffer that ignores onBufferOverflow. For -2, 0 and the general
 * case, a non-SUSPEND policy yields a ConflatedChannel; for example, 0 with DROP_LATEST gives
 * ConflatedChannel(1, DROP_LATEST).
 */
fun createChannel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): BufferedChannel<Any?> {
    return when (capacity) {
        // Buffered channel with the default capacity
        -2 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(ChannelDefaults.defaultCapacity, null)
            } else {
                ConflatedChannel(1, onBufferOverflow, null)
            }
        }
        // Conflated channel
        -1 -> {
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            ConflatedChannel(1, BufferOverflow.DROP_OLDEST, null)
        }
        0 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(0, null)
            } else {
                ConflatedChannel(1, onBufferOverflow, null)
            }
        }
        Int.MAX_VALUE -> {
            BufferedChannel(Int.MAX_VALUE, null)
        }
        else -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(capacity, null)
            } else {
                ConflatedChannel(capacity, onBufferOverflow, null)
            }
        }
    }
}

fun createLazy(mode: LazyMode, initializer: NoArgFunction): Lazy<Any?> {
    // Dispatches on the ordinal of mode, so reordering LazyMode constants changes which
    // implementation is built; an ordinal above 2 throws UnmatchedBranchException.
    return when (mode.ordinal) {
        0 -> DialogHolder(initializer)
        1 -> {
            SafePublicationLazy<Any?>().apply {
                this.initializer = initializer
                this.value = UninitializedValue
            }
        }
        2 -> {
            SynchronizedLazy<Any?>().apply {
                this.initializer = initializer
                this.value = UninitializedValue
            }
        }
        else -> throw UnmatchedBranchException()
    }
}

fun createThreadPool(daemon: Boolean): ExecutorService {
    val factory = NamedThreadFactory(daemon)
    val processors = Runtime.getRuntime().availableProcessors()
    // The pool gets one thread fewer than the cores, clamped to 2..4: 8 cores give min(7, 4) = 4,
    // 2 cores give max(2, 1) = 2, and 1 core gives 2.
    val threadCount = max(2, min(processors - 1, 4))
    return Executors.newFixedThreadPool(threadCount, factory)
}

fun createDefaultLazy(initializer: NoArgFunction): DialogHolder<Any?> {
    return DialogHolder(initializer)
}

fun interleave(str1: String, str2: String): String {
    // str1 must be the same length as str2 or exactly one longer: "abc" with "xy" gives "axbyc",
    // while "ab" with "abc" throws.
    if (str1.length - str2.length < 0 || str1.length - str2.length > 1) {
        throw IllegalArgumentException("Invalid input received")
    }

    val sb = StringBuilder(str1.length + str2.length)
    for (i in str1.indices) {
        sb.append(str1[i])
        if (str2.length > i) {
            sb.append(str2[i])
        }
    }
    return sb.toString()
}

@Synchronized
fun isInstantApp2(context: Context): Boolean {
    val applicationContext = context.applicationContext
    val cachedContext = appContext

    // Reuse the cached answer while the application context is unchanged
    if (cachedContext != null) {
        val cached = instantAppCache
        // The check is identity (===), so a different Context object with equal contents still
        // triggers a fresh query.
        if (cached != null && cachedContext === applicationContext) {
            return cached
        }
    }

    // The cache is cleared before the query, so if isInstantApp throws, the next call finds no
    // cached value and queries again.
    instantAppCache = null
    val result = applicationContext.packageManager.isInstantApp()
    instantAppCache = result
    appContext = applicationContext
    return result
}

fun isOnMainThread(): Boolean {
    return Thread.currentThread() === Looper.getMainLooper().getThread()
}

fun isContinuationByte(b: Byte): Boolean {
    // Compares the signed byte value: it returns true for -64 through 127 and false for -128
    // through -65.
    return b > -65
}

fun isUserUnlocked2(context: Context): Boolean {
    // The !! throws NullPointerException if getSystemService returns null.
    return (context.getSystemService(UserManager::class.java))!!.isUserUnlocked()
}

fun mapOrdinalToValue(ordinal: Int): Int {
    // Returns ordinal + 1 for ordinals 0 through 2, for example 2 gives 3; any other input, such
    // as 5 or -1, falls through to 1.
    for (i3 in intArrayOf(1, 2, 3)) {
        if ((i3 - 1) == ordinal) {
            return i3
        }
    }
    return 1
}

fun mapValueToOrdinal(ordinal: Int): Int {
    // Maps 0 through 4 to 1 through 5; any other value gives 0.
    return if (ordinal in 0..4) ordinal + 1 else 0
}

fun readEventField(event: z1_2, field: String, reader: y0_2, ctx: Q_2): Boolean {
    // Each known field name is read from reader and stored on the event, and map-valued fields are
    // wrapped with unmodifiableMap. An unknown name returns false without consuming anything from
    // reader.
    when (field) {
        "breadcrumbs" -> event.j0 = reader.e0(ctx, io.sentry.d_2(0))
        "contexts" -> event.Y.k(io.sentry.clientreport.a_2.c(reader, ctx))
        "debug_meta" -> event.k0 = reader.k0(ctx, io.sentry.clientreport.a_2(8)) as d_2?
        "dist" -> event.i0 = reader.m0()
        "environment" -> event.d0 = reader.m0()
        "event_id" -> event.X = reader.k0(ctx, io.sentry.clientreport.a_2(21)) as s_2?
        "extra" -> event.l0 = unmodifiableMap(reader.j0() as Map<*, *>?)
        "platform" -> event.e0 = reader.m0()
        "release" -> event.c0 = reader.m0()
        "request" -> event.a0 = reader.k0(ctx, io.sentry.clientreport.a_2(17)) as m_2?
        "sdk" -> event.Z = reader.k0(ctx, io.sentry.clientreport.a_2(19)) as q_2?
        "server_name" -> event.h0 = reader.m0()
        "tags" -> event.b0 = unmodifiableMap(reader.j0() as Map<*, *>?)
        "user" -> event.f0 = reader.k0(ctx, io.sentry.clientreport.a_2(29)) as D_2?
        else -> return false
    }
    return true
}

fun resolveClassLoader(classLoader: ClassLoader?): ClassLoader {
    // The explicit loader is tried first, then the current thread's context loader, then the
    // system class loader.
    return classLoader ?: Thread.currentThread().getContextClassLoader() ?: ClassLoader.getSystemClassLoader()
}

fun runOnMainThread(runnable: Runnable) {
    // On the main thread the runnable runs at once, before this returns. On any other thread it is
    // posted to the main looper and runs later, and post's boolean result is passed to n2_2.h.
    if (isOnMainThread()) {
        runnable.run()
    } else {
        val handler = Handler(Looper.getMainLooper())
        val posted = handler.post(runnable)
        n2_2.h(posted, "Unable to post to main thread")
    }
}
