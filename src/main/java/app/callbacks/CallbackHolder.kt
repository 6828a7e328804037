/*
 * Bundles one untyped value with a mutable active flag, so one class can serve camera zoom
 * control, capture-request monitoring, action-bar menu callbacks, text direction checks and
 * character buffering. Each constructor fixes what value holds, and each method casts value to the
 * type its role needs. A method therefore only works on a holder built by the matching
 * constructor; any other holder fails the cast. The meaning of active changes with the role:
 * zoom-override support, whether capture callbacks are monitored, a guard against re-entering menu
 * close, or the fallback answer for text direction.
 */
package app.callbacks

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.Range
import androidx.appcompat.widget.ActionMenuView
import app.actionbar.ActionBarHost
import app.callbacks.CameraControl as CaptureHost
import app.callbacks.CaptureCallbackWrapper as RequestListener
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CharacteristicsCompat
import app.capture.CaptureOptions
import app.data.ButtonBinding
import app.executor.SerialExecutor
import app.futures.FutureUtils
import app.futures.ImmediateFuture
import app.futures.ListFuture
import app.security.InsetsListener
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuPresenterCallback
import app.tasks.ListenableTask
import app.text.DirectionAlgorithm
import app.wrapper.TypedWrapper
import app.writer.CharBufferWriter
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList

open class CallbackHolder : ZoomControl, MenuPresenterCallback {
    var active = false
    /**
     * Set once by whichever constructor runs and never reassigned afterwards; only active changes
     * later.
     */
    val value: Any?

    constructor(initial: Any?) {
        value = initial
    }

    /**
     * Delegates to the single-value constructor, then records the flag that checkDirectionality
     * falls back on.
     */
    constructor(algorithm: DirectionAlgorithm?, enabled: Boolean) : this(algorithm) {
        active = enabled
    }

    /**
     * Starts an empty task list for buildFuture and cancelAll; active stays false.
     */
    constructor() {
        value = ArrayList<ListenableTask>()
    }

    constructor(writer: CharBufferWriter) {
        active = true
        value = writer
    }

    /**
     * Stores the camera's zoom ratio range for getMinZoom and getMaxZoom. active becomes true only
     * on API 34 or later, and only when the advertised settings overrides include 1, the same
     * value addRequestOption writes.
     */
    constructor(compat: CharacteristicsCompat) {
        value = compat.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
        active = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            (compat.toCameraCharacteristics() as CameraCharacteristics)
                .get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES)
                ?.any { it == 1 } ?: false
        } else {
            false
        }
    }

    constructor(behavior: BottomSheetBehavior<*>?, enabled: Boolean) {
        value = behavior
        active = enabled
    }

    constructor(host: CaptureHost?, executor: SerialExecutor?) {
        value = TypedWrapper(1)
    }

    constructor(uri: Uri?, enabled: Boolean, secondFlag: Boolean) {
        value = uri
        active = enabled
    }

    /**
     * The list is synchronized: wrapCallback adds futures to it, and each future's completion
     * listener (DeferredRunnable kind 6) removes them.
     */
    constructor(enabled: Boolean) {
        value = Collections.synchronizedList(ArrayList<Any>())
        active = enabled
    }

    constructor(enabled: Boolean, names: Array<String>?) {
        active = enabled
        value = names
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // active doubles as a re-entrancy guard, so a close triggered while this one is still
        // running returns at once.
        if (active) {
            return
        }
        active = true
        val host = value as ActionBarHost
        val menuView: ActionMenuView? = host.toolbarWrapper.toolbar.a0
        if (menuView != null) {
            val presenter = menuView.t0
            if (presenter != null) {
                // The overflow menu is hidden, and its popup is dismissed if still showing, before
                // the window callback hears that the panel closed.
                presenter.hideOverflowMenu()
                val overflow = presenter.overflowPopup
                if (overflow != null && overflow.isShowing()) {
                    overflow.popup.dismiss()
                }
            }
        }
        // 108: AppCompat's support action bar feature id
        host.windowCallback.onPanelClosed(108, menu)
        active = false
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val host = value as ActionBarHost
        // Uses the same feature id as onCloseMenu, and returns true to report the submenu as
        // handled.
        host.windowCallback.onMenuOpened(108, menu)
        return true
    }

    override fun onCaptureResult(result: TotalCaptureResult) {}

    fun wrapCallback(callback: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        // When monitoring is off, the caller's callback comes back unchanged and no future is
        // tracked.
        if (!active) {
            return callback
        }
        val listener = RequestListener(3)

        @Suppress("UNCHECKED_CAST")
        val list = value as MutableList<androidx.concurrent.futures.n<String>>

        // value must be the list from the Boolean constructor; the listener's future stays in it
        // until its completion listener removes it.
        list += listener.future as androidx.concurrent.futures.n<String>

        Log.d("RequestMonitor", "RequestListener $listener monitoring $this")
        listener.future.addListener(
            DeferredRunnable(this, listener, listener.future, 6), L1_2.j())
        // The combined callback places the monitoring listener ahead of the caller's callback.
        return CaptureCallbackList(Arrays.asList(listener, callback))
    }

    /**
     * Open, so a subclass can change the fallback that checkDirectionality returns.
     */
    open fun isActive(): Boolean = active

    /**
     * Only valid on a holder built from camera characteristics; getMinZoom reads the lower bound
     * of the same range.
     */
    override fun getMaxZoom(): Float {
        @Suppress("UNCHECKED_CAST")
        val range = value as Range<Float>
        return range.upper
    }


    fun buildFuture(): ListenableTask {
        @Suppress("UNCHECKED_CAST")
        val inputList = value as MutableList<ListenableTask>
        // With no tasks, the shared empty future is returned instead of combining an empty list.
        if (inputList.isEmpty()) {
            return ImmediateFuture.EMPTY
        }
        // Snapshots the tasks, so tasks added to value after this call are not part of the
        // returned future.
        val inputList2: List<ListenableTask> = ArrayList<ListenableTask>(inputList)
        return FutureUtils.wrap(FutureUtils.transform(ListFuture(ArrayList(inputList2), false, L1_2.j()),
            ButtonBinding(14, InsetsListener(0)), L1_2.j()))
    }

    fun activate() {
        active = true
    }

    // Result codes: 0 = right-to-left, 1 = left-to-right, 2 = not yet determined
    fun checkDirectionality(charSequence: CharSequence?, count: Int): Boolean {
        // For null text, a negative count or a count longer than the text, it throws before
        // anything else.
        if (charSequence == null || count < 0 || charSequence.length - count < 0) {
            throw IllegalArgumentException()
        }
        // Without an algorithm the scan is skipped, and the flag is the answer.
        if ((value as DirectionAlgorithm?) == null) {
            return isActive()
        }
        // Scans from index 0 and stops at the first deciding character. Character directionality
        // 1, 2, 16 or 17 (the right-to-left kinds) gives 0. Directionality 0, 14 or 15 (the
        // left-to-right kinds) gives 1. Anything else, such as digits or spaces, leaves 2.
        var lastResult = 2
        var index = 0
        while (index < count && lastResult == 2) {
            when (Character.getDirectionality(charSequence[index]).toInt()) {
                2, 1 -> lastResult = 0
                14, 15 -> lastResult = 1
                16, 17 -> {
                    lastResult = 0
                }
                0 -> {
                    lastResult = 1
                }
            }
            index++
        }
        // Right-to-left returns true, left-to-right returns false, and undetermined falls back to
        // isActive(). For example, "12 ab" with count 5 reaches 'a' at index 3 and returns false.
        // "12" with count 2 stays at 2 and returns isActive().
        if (lastResult != 0) {
            return lastResult != 1 && isActive()
        }
        return true
    }

    fun deactivate() {
        active = false
    }

    fun clearFlag() {
        active = false
    }

    override fun addRequestOption(options: CaptureOptions?) {
        // options must not be null. Zoom ratio is always reset to 1.0; the override is added only
        // when the constructor found it supported and the device runs API 34 or later.
        options!!.set(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f)
        if (active && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            options.set(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1)
        }
    }

    override fun getMinZoom(): Float {
        @Suppress("UNCHECKED_CAST")
        val range = value as Range<Float>
        return range.lower
    }

    override fun reset() {}

    fun appendChar(c: Char) {
        val writer = value as CharBufferWriter
        // Grows the array if needed for one more char, writes at the current length, then advances
        // length. The writer's array must be a CharArray.
        writer.ensureCapacity(writer.length, 1)
        val length = writer.length
        (writer.array as CharArray)[length] = c
        writer.length = length + 1
    }

    fun appendString(v: String) {
        (value as CharBufferWriter).append(v)
    }

    fun onDismiss() {}

    fun onHide() {}

    fun cancelAll() {
        @Suppress("UNCHECKED_CAST")
        val inputList = value as MutableList<ListenableTask>
        // Cancels from a copy, so changes the cancellations make to the original list cannot
        // disturb the loop.
        val tasks = LinkedList(inputList)
        while (!tasks.isEmpty()) {
            tasks.poll()!!.cancel(true)
        }
    }

    /**
     * Each option factory passes this holder, the key, the default and a different trailing code
     * to W1_2.
     */
    fun newStringOption(key: String?, defaultValue: String?): W1_2 = W1_2(this, key, defaultValue, 3)

    fun newLongOption(key: String?, defaultValue: Long): W1_2 = W1_2(this, key, defaultValue, 0)

    fun newBooleanOption(key: String?, defaultValue: Boolean): W1_2 = W1_2(this, key, defaultValue, 1)
}
