/*
 * Collects stateless helpers behind an abstract contract whose eight operations subclasses
 * implement. The companion covers byte work (xor over buffers or arrays, overflow-checked
 * concatenation), index and range checks, SDK-gated compatibility calls for Bundle parcelables and
 * EdgeEffect pulls, camera rotation arithmetic and capture-callback flattening, Sentry-traced file
 * streams, PDF viewer toolbar options read from the theme and the launching intent, and a walk up
 * layout lookahead roots. No helper keeps state or needs another to be called first. xorBytes is
 * the only one built on another helper.
 */
package app.dispatch

import app.builders.ItemListBuilder
import app.callbacks.BundleApi34
import app.callbacks.CallbackAdapter
import app.callbacks.CallbackContainer
import androidx.camera.core.impl.CameraCaptureCallback as CameraCallback
import androidx.camera.core.impl.CameraCaptureCallbacks.ComboCameraCaptureCallback as ComboCallback
import app.collect.FrozenSet
import app.descriptors.ParamDescriptor
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint as FragmentFlags
import app.nodes.TreeNode
import app.reflect.ClassRef
import app.result.ParcelableResult
import app.styles.Styleables
import app.ui.ViewElement
import app.widget.EdgeEffectApi21
import app.widget.EdgeEffectApi31
import app.wrappers.NullableDescriptor

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Surface
import android.widget.EdgeEffect

import app.util.CompatUtils
import app.viewer.TitleBehavior
import app.viewer.ToolbarStyle

import com.google.android.gms.internal.measurement.CloseableKt
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.R

import io.sentry.HubAdapter
import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList

import kotlin.experimental.xor

import node.LayoutNodeWrapper

/**
 * Subclasses provide the eight abstract operations; nothing in the companion calls them, so its
 * helpers work without an instance.
 */
abstract class ApiMapper {
    abstract fun readInto(ar: ByteArray, off: Int, len: Int): Int
    abstract fun encodeString(s: String, buf: ByteArray, off: Int, len: Int): Int
    abstract fun decodeBytes(buf: ByteArray, off: Int, len: Int): String
    abstract fun setVisible(v: Boolean)
    abstract fun setEnabled(e: Boolean)
    abstract fun isReady(): Boolean
    abstract fun setScrollOffset(pane: ViewElement, offset: Float)
    abstract fun measureWidth(text: ViewElement): Float

    companion object {
        /**
         * Writes the xor of the next `length` bytes of `bufA` and `bufB` into `buf`.
         *
         * @throws [IllegalArgumentException] if the other parameters exceed the data bounds of the respective buffers
         */
        fun xorBuffers(buf: ByteBuffer, bufA: ByteBuffer, bufB: ByteBuffer, length: Int) {
            // All three remaining counts are checked before any byte moves, so bad input throws
            // without a partial write; a length of 0 passes and writes nothing.
            if (length < 0 || bufA.remaining() < length || bufB.remaining() < length || buf.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor " +
                        "result in out-of-bond accesses.")
            }

            for (i in 0 until length) {
                // Relative get and put each advance their buffer's position by one, so afterwards
                // all three buffers sit length bytes further on.
                buf.put((bufA.get() xor bufB.get()))
            }
        }

        /**
         * @throws [IllegalArgumentException] when testing the boundaries based on the buffers' sizes and the given `length`
         */
        fun xorBytesAt(yOffset: Int, xOffset: Int, length: Int, y: ByteArray, x: ByteArray): ByteArray {
            // Comparing size minus length with the offset is the same test as offset plus length
            // exceeding size, but the sum can't overflow; e.g. an 8-byte y with length 4 throws at
            // yOffset 5, since 4 < 5.
            if (length < 0 || y.size - length < yOffset || x.size - length < xOffset) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor " +
                        "result in out-of-bond accesses.")
            }
            // The result is a fresh array of exactly length bytes; the inputs are only read.
            val dst = ByteArray(length)
            for (i in 0 until length) {
                dst[i] = (y[yOffset + i] xor x[xOffset + i])
            }
            return dst
        }

        fun xorBytes(x: ByteArray, y: ByteArray) : ByteArray {
            require(x.size == y.size) { "The lengths of x and y should match." }
            // x goes in as the y argument and y as the x argument; xor commutes, so the swap
            // doesn't change the result.
            return xorBytesAt(0, 0, x.size, x, y)
        }

        fun resolveFragment(frag: TreeNode): TreeNode {
            // The !! throws a NullPointerException when findNode yields no node, instead of
            // returning null.
            return frag.host.manager.container.parent.findNode()!!
        }

        fun isFragmentGetContextFixEnabled(c: Context): Boolean {
            val flagSet = (CompatUtils.getEntryPointFromApp(c, FragmentFlags::class.java) as FragmentFlags)
                .disableFragmentGetContextFix
            // More than one bound value fails checkState here, so the code below only sees zero or
            // one entry.
            CompatUtils.checkState(flagSet.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            // Defaults to true when no flag value is bound.
            if (flagSet.isEmpty()) {
                return true
            }
            // The single bound value is returned as it is, cast to Boolean.
            return flagSet.iterator().next() as Boolean
        }

        fun createBuilder(): ItemListBuilder {
            return ItemListBuilder(10)
        }

        /** Marks the builder read-only; an empty builder gives way to the shared empty instance. */
        fun finishIfNotEmpty(builder: ItemListBuilder): ItemListBuilder {
            builder.checkMutable()
            builder.isReadOnly = true
            // The builder is marked read-only even when it's empty; a length of zero or less then
            // returns EMPTY instead of that builder.
            return if (builder.length <= 0) ItemListBuilder.EMPTY else builder
        }

        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkIndex, an index equal to size passes, as for an insertion point at the
            // end.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so a range that is wrong both ways raises
            // IndexOutOfBoundsException; fromIndex equal to toIndex is an allowed empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * @throws [java.security.GeneralSecurityException] caused by a too long byte array
         */
        fun concatByteArrays(vararg buffers: ByteArray): ByteArray {
            var totalBytes = 0
            for (buffer: ByteArray in buffers) {
                // Testing against MAX_VALUE minus the size keeps the running sum from wrapping
                // negative; e.g. 2,000,000,000 bytes so far plus a 200,000,000-byte array throws.
                if (totalBytes > Int.MAX_VALUE - buffer.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalBytes += buffer.size
            }
            // A single allocation of the exact total; with no arguments the result is a
            // zero-length array.
            val b = ByteArray(totalBytes)
            var pos = 0
            for (buffer: ByteArray in buffers) {
                // Arrays are copied in argument order, each one starting where the previous one
                // ended.
                System.arraycopy(buffer, 0, b, pos, buffer.size)
                pos += buffer.size
            }
            return b
        }

        fun longsEqual(lhs: Long, rhs: Long): Boolean {
            return lhs == rhs
        }

        fun singletonList2(element: Any?): List<Any?> {
            // The returned list holds exactly one element, which may be null, and can't be
            // changed.
            return java.util.Collections.singletonList(element)
        }

        fun unwrapToTarget(descriptor: ParamDescriptor): ClassRef? {
            // Nested NullableDescriptor layers are peeled off recursively; reaching any other
            // descriptor gives null.
            return if (descriptor is NullableDescriptor) unwrapToTarget(descriptor.original) else null
        }

        fun getParcelableCompat(key: String?, bundle: Bundle?): Any? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From API 34 the lookup goes to BundleApi34.
                BundleApi34.getParcelable(key, bundle)
            } else {
                val expectedType: Class<ParcelableResult> = ParcelableResult::class.java
                // Below API 34 the untyped lookup is used, and a null bundle makes !! throw; the
                // value is returned only when it's a ParcelableResult, otherwise null.
                val value = bundle!!.getParcelable<Parcelable>(key)
                if (expectedType.isInstance(value)) expectedType.cast(value) else null
            }
        }

        fun addToList(it: CameraCallback, o: ArrayList<Any?>) {
            // Appends to o without clearing it first.
            when (it) {
                is ComboCallback -> {
                    for (callback in it.callbacks) {
                        // Combo callbacks are flattened depth-first in their own order, so nested
                        // combos add only their leaves.
                        addToList(callback, o)
                    }
                }
                is CallbackContainer -> {
                    // A container adds the callback it holds, not itself.
                    o.add(it.callback)
                }
                else -> {
                    // Any other camera callback is wrapped in a CallbackAdapter.
                    o.add(CallbackAdapter(it))
                }
            }
        }

        /** Joins the names of the set capture flags with `|`. */
        fun describeCaptureFlags(flags: Int): String {
            val names = ArrayList<String>()
            // Names are added in the order IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE, not by bit
            // value; e.g. flags 5 gives IMAGE_CAPTURE|PREVIEW, and bits above the low three are
            // ignored.
            if (flags and 4 != 0) names.add("IMAGE_CAPTURE")
            if (flags and 1 != 0) names.add("PREVIEW")
            if (flags and 2 != 0) names.add("VIDEO_CAPTURE")
            return names.joinToString("|")
        }

        fun wrapTracedFileOutput(file: File, out: FileOutputStream, append: Boolean): FileOutputStream {
            // When Sentry tracing is enabled, the stream is wrapped in a SentryFileOutputStream;
            // otherwise the same stream comes back.
            return if (HubAdapter.getInstance().options.isTracingEnabled) {
                SentryFileOutputStream.Factory.create(out, file, append)
            } else {
                out
            }
        }

        /**
         * Same as wrapTracedFileOutput with append fixed to false, but it takes the stream first
         * and the file second.
         */
        fun wrapTracedFileOutputNoAppend(out: FileOutputStream, file: File): FileOutputStream {
            return if (HubAdapter.getInstance().options.isTracingEnabled) {
                SentryFileOutputStream.Factory.create(out, file, false)
            } else {
                out
            }
        }

        internal fun readViewerOptions(context: PdfViewerActivity, intent: Intent): ToolbarStyle {
            // Every read below uses this TypedArray, which is recycled only after the last read.
            val typedArray = context.theme.obtainStyledAttributes(Styleables.viewerToolbar)

            // Each read sits in its own try, so a failing attribute falls back to its default
            // without stopping the other reads.
            val showDivider = try {
                typedArray.getBoolean(3, true)
            } catch (ignored: Exception) { true }

            // A drawable missing from the theme falls back to the library's back-arrow drawable.
            val backArrowDrawable = typedArray.getDrawable(0)
                ?: context.getDrawable(R.drawable.ic_pdf_toolbar_back_arrow)

            val dividerColor = try {
                typedArray.getColor(6,
                    context.getColor(R.color.default_divider_color))
            } catch (ignored: Exception) { context.getColor(R.color.default_divider_color) }

            val textStyle = try {
                typedArray.getResourceId(5, R.style.DefaultPdfNotificationStyle)
            } catch (ignored: Exception) { R.style.DefaultPdfNotificationStyle }

            // The intent extra wins. -1, which is also the default when the extra is absent, means
            // unset and falls through to the theme value, whose default is MULTI_LINE_WRAP's
            // ordinal.
            val tbo = intent.getIntExtra("title_behavior", -1).let {
                if (it == -1) null else it
            }?: typedArray.getInt(4, TitleBehavior.MULTI_LINE_WRAP.ordinal)

            val toolbarItemColor = try {
                typedArray.getColor(2,
                    context.getColor(android.R.color.white))
            } catch (ignored: Exception) { context.getColor(android.R.color.white) }

            // Recycled after all reads, because a recycled TypedArray must not be read again.
            typedArray.recycle()
            // Only 0, 1 and 2 pick other behaviors; any other number, e.g. 7, ends up as
            // MULTI_LINE_WRAP.
            val titleBehavior = when (tbo) {
                0 -> TitleBehavior.SINGLE_LINE_ELLIPSIS
                1 -> TitleBehavior.SINGLE_LINE_SCROLLABLE
                2 -> TitleBehavior.MULTI_LINE_ELLIPSIS
                else -> TitleBehavior.MULTI_LINE_WRAP
            }
            return ToolbarStyle(
                showToolbar = showDivider,
                toolbarColor = dividerColor,
                backIcon = backArrowDrawable,
                titleTextStyle = textStyle,
                titleBehavior = titleBehavior,
                downloadIconTint = toolbarItemColor,
            )
        }

        fun getRelativeImageRotation(
            destRotationDegrees: Int, isOppositeFacing: Boolean, sourceRotationDegrees: Int
        ): Int {
            val result: Int
            // Opposite facing subtracts dest from source and adds 360 to keep the value
            // non-negative; e.g. source 90 and dest 270 give (90 - 270 + 360) % 360 = 180.
            // Otherwise the two are added: 90 + 270 gives 0. With both inputs in 0..359, the
            // result stays in 0..359.
            if (isOppositeFacing) result = (sourceRotationDegrees - destRotationDegrees + 360) % 360
            else result = (sourceRotationDegrees + destRotationDegrees) % 360
            // The message is built and logged only when isLoggable allows it for this tag.
            if (CloseableKt.isLoggable(2, "CameraOrientationUtil")) {
                CloseableKt.debug(
                    "CameraOrientationUtil", "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees + ", " + "sourceRotationDegrees=" + sourceRotationDegrees + ", isOppositeFacing=" + isOppositeFacing + ", " + "result=" + result
                )
            }
            return result
        }

        fun surfaceRotationToDegrees(surfaceRotation: Int): Int {
            // Maps the four Surface rotation constants to degrees; any other value throws.
            val degrees: Int = when (surfaceRotation) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
            }
            return degrees
        }

        /**
         * Below Android S there is no distance to read, so 0 is returned.
         */
        fun getEdgeDistance(edgeEffect: EdgeEffect) = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> EdgeEffectApi31.getDistance(edgeEffect)
            else -> 0f
        }

        /**
         * From Android S the consumed distance comes from EdgeEffectApi31; below that, onPull runs
         * only for its effect and the full deltaDistance is returned as consumed.
         */
        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement)
            else -> EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement).run { deltaDistance }
        }

        /**
         * The lookahead delegate of the outermost lookahead root above the wrapper's layout node: up
         * through virtual lookahead roots one parent at a time, else straight to the parent's root.
         */
        fun rootDelegate(delegate: LayoutNodeWrapper): LayoutNodeWrapper {
            var root = delegate.coordinator.o
            // Stops once the current node has no parent or its parent has no lookahead root.
            while (root.parent?.lookaheadRoot != null) {
                val lookaheadRoot = root.parent!!.lookaheadRoot!!
                // A virtual lookahead root moves the walk up one parent; otherwise it jumps
                // straight to the parent's lookahead root.
                root = if (lookaheadRoot.isVirtualLookaheadRoot) root.parent!! else lookaheadRoot
            }
            // The !! throws a NullPointerException if the value read from the final root is null.
            return root.y.d.Q!!
        }
    } // end companion object
}
