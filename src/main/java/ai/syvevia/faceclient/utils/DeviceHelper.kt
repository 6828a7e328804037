/*
 * Collects unrelated device, image, camera-size, location and permission helpers behind one class
 * whose instances carry an integer mode. The companion holds shared instances and stateless static
 * helpers: `getOptimalPreviewSize` measures the screen through `getDisplaySize`, while the bitmap,
 * size and rect helpers work only on their arguments. The instance methods answer the interfaces
 * the class implements. `getKeyInstance` branches on the mode, `checkAvailability` chains two
 * calls on the checker it is given, and `requestLocation` picks one of three binder paths from the
 * features the client advertises.
 */
package ai.syvevia.faceclient.utils

import camera.CameraSession

import characteristics.CameraCharacteristicsHolder

import common.AvailabilityResult
import common.SizeComparator

import retry.ReloadRetryCallback

import font.FontProvider
import font.TypefaceListener

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Size
import android.view.GestureDetector
import android.view.ViewConfiguration
import android.view.WindowInsets

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import androidx.compose.ui.platform.U_2
import androidx.fragment.app.FragmentActivity
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.R
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

import app.extras.ExtrasProvider
import app.util.PermissionChecker
import app.util.PermissionStates
import app.util.SdkVersionChecker

import callback.LocationCallbackHolder

import control.ControlCallback
import control.ControlConfig

import crypto.ProviderCallback

import feature.ApiFeature

import gesture.GestureListener

import location.LocationCallbackBinder
import location.LocationClient
import location.LocationServiceProxy
import location.LocationUpdateRequest
import location.ParcelHelper

import migration.MigrationCallback

import query.LocationQuery

import quirk.QuirkList

import remote.LocationRequester

import result.ResultCallback

import shape.CornerSize
import shape.ShapeAppearance

import styleable.Styleables

import tasks.TaskRunner

import touch.GestureHandler

import com.google.android.gms.internal.measurement.n2_2

import io.sentry.config.a_2

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.Provider
import java.util.ArrayList
import java.util.Collections

import javax.crypto.KeyAgreement
import javax.crypto.Mac

import kotlin.math.abs
import kotlin.math.min

/**
 * The mode is fixed at construction and is read only by `getKeyInstance`, where 24 selects
 * `KeyAgreement` and every other value selects `Mac`. The secondary constructors and factories fix
 * it at 15, 4, 1, 0, 23 and 26.
 */
class DeviceHelper(@JvmField val mode: Int) :
    LocationRequester,
    AutoMigrationSpec,
    ProviderCallback,
    FontProvider,
    PermissionChecker,
    SdkVersionChecker,
    TypefaceListener,
    U_2,
    ExtrasProvider,
    MigrationCallback,
    ReloadRetryCallback,
    ResultCallback {

    /**
     * Delegates with mode 15 and passes this instance to the `GestureHandler` it builds.
     */
    constructor(context: Context, listener: GestureListener) : this(15) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureHandler(0, this))
    }

    /**
     * Delegates with mode 4.
     */
    constructor(quirks: QuirkList) : this(4) {
        quirks.contains(UseTorchAsFlashQuirk::class.java)
    }

    /**
     * Delegates with mode 1; the camera characteristics are read both on the calling thread and
     * inside a `TaskRunner` task.
     */
    constructor(
        session: CameraSession,
        characteristics: CameraCharacteristicsHolder,
        quirks: QuirkList,
        config: ControlConfig,
        callback: ControlCallback
    ) : this(1) {
        // `characteristics.get` may yield null for a missing key, so the hardware level is touched
        // only after a null check.
        val hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        if (hardwareLevel != null) {
            hardwareLevel.toInt()
        }
        DeviceHelper(quirks)
        // The library's flash-availability lookup reads the characteristics on the task runner.
        TaskRunner.execute { characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) }
    }

    companion object{
        @JvmField
        var instance: DeviceHelper? = null
        @JvmField
        var secondaryInstance: DeviceHelper? = null
        @JvmField
        val defaultInstance: DeviceHelper = DeviceHelper(23)
        @JvmField
        var defaultRotation = 270

        @JvmStatic
        fun getDisplayRotation(activity: FragmentActivity): Int {
            // On API 30 and above the activity's own display is used, and `!!` throws
            // `NullPointerException` when the activity has no display. Older versions fall back to
            // the deprecated window manager display.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display!!.rotation
            } else @Suppress("DEPRECATION") activity.windowManager.defaultDisplay.rotation
        }

        @JvmStatic
        fun getInstance(): DeviceHelper {
            // The null check and the assignment run under the class lock, so concurrent first
            // callers build one instance. The read in the return statement happens after the lock
            // is released.
            synchronized(DeviceHelper::class.java) {
                if (instance == null) {
                    instance = DeviceHelper(0)
                }
            }
            return instance!!
        }

        /**
         * Scales a bitmap to the given percentage of its size, for example 50 for half width and
         * half height.
         */
        @JvmStatic
        fun scaleBitmap(bitmap: Bitmap, percent: Int): Bitmap {
            // Integer math truncates. For example, 1000x600 at 50 gives 500x300, and `maxOf(1, …)`
            // keeps a 1-pixel edge at 1 instead of 0 when it is halved.
            val width = maxOf(1, bitmap.width * percent / 100)
            val height = maxOf(1, bitmap.height * percent / 100)
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }

        @JvmStatic
        fun cropToSquare(inputBitmap: Bitmap, p: Int): Bitmap {
            return try {

                // The crop side is the shorter edge minus `p`, and the offset is taken along the
                // longer axis. For example, 1920x1080 with p=80 gives x=960−540=420, y=0 and a
                // 1000x1000 bitmap.
                val outputBitmap: Bitmap =
                    if (inputBitmap.width >= inputBitmap.height) {
                        Bitmap.createBitmap(
                            inputBitmap,
                            inputBitmap.width / 2 - inputBitmap.height / 2,
                            0,
                            (inputBitmap.height - p),
                            (inputBitmap.height - p)
                        )
                    } else {
                        Bitmap.createBitmap(
                            inputBitmap,
                            0,
                            inputBitmap.height / 2 - inputBitmap.width / 2,
                            (inputBitmap.width - p),
                            (inputBitmap.width - p)
                        )
                    }

                outputBitmap
            } catch (th: Throwable) {
                // Any failure from `createBitmap`, such as a crop outside the bitmap or a side of
                // zero or less, surfaces as a `RuntimeException` that wraps the cause.
                throw RuntimeException(th)
            }
        }

        @JvmStatic
        fun getOptimalPreviewSize(activity: FragmentActivity, list: List<Camera.Size>?, d: Double): Camera.Size? {
            // A null list returns null, and an empty list also returns null because neither loop
            // runs.
            if (list == null) return null
            val point = Point()
            getDisplaySize(activity, point)
            // The target is the smaller screen dimension; if that is zero or negative, the height
            // is used instead.
            var min = min(point.y, point.x)
            if (min <= 0) {
                min = point.y
            }

            var optimalSize: Camera.Size? = null
            var minDiff = Double.MAX_VALUE
            for (size in list) {
                // The first pass keeps only sizes whose width/height ratio is within 0.001 of `d`,
                // then takes the height nearest the target. With d=4/3 and target 1080, 1440x1080
                // (difference 0) beats 1280x960 (difference 120). The strict `<` keeps the earlier
                // of two equally close sizes.
                if (abs(size.width / size.height.toDouble() - d) > 0.001) continue
                if (abs(size.height - min) < minDiff) {
                    optimalSize = size
                    minDiff = abs(size.height - min).toDouble()
                }
            }
            // If no size matched the ratio, the second pass ignores the ratio and takes the
            // nearest height.
            if (optimalSize == null) {
                minDiff = Double.MAX_VALUE
                for (size in list) {
                    if (abs(size.height - min) < minDiff) {
                        optimalSize = size
                        minDiff = abs(size.height - min).toDouble()
                    }
                }
            }
            return optimalSize
        }

        @JvmStatic
        @Throws(IOException::class)
        fun saveBitmapAsJpeg(bitmap: Bitmap, s: String): Uri {

            val stream = ByteArrayOutputStream()
            // JPEG quality 75; the whole encoded image is held in memory before it reaches the
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream)
            val byteArray = stream.toByteArray()
            try {
                // Closing a `ByteArrayOutputStream` has no effect, so any exception it throws here
                // is discarded.
                stream.close()
            } catch (_: Exception) {

            }
            val file = File(s)
            // The file is created or overwritten, and `use` closes it even when the write throws.
            // An `IOException` propagates to the caller.
            FileOutputStream(file).use { fos ->
                fos.write(byteArray)
            }
            return Uri.fromFile(file)
        }

        @JvmStatic
        fun chooseBestSize(
            sizes: Array<Size>,
            minWidth: Int,
            minHeight: Int,
            maxWidth: Int,
            maxHeight: Int,
            aspectRatio: Size
        ): Size {
            // Collect the matching sizes that are at least as big as the requested minimum
            val bigEnough: ArrayList<Size> = ArrayList()
            // Collect the matching sizes that are smaller than the requested minimum
            val notBigEnough: ArrayList<Size> = ArrayList()
            // A size matches when its height equals width*h/w in integer division. With a 16x9
            // ratio, 1920x1080 matches because 1920*9/16=1080. A zero ratio width throws
            // `ArithmeticException`.
            val w: Int = aspectRatio.width
            val h: Int = aspectRatio.height
            for (option in sizes) {
                if (option.width <= maxWidth && option.height <= maxHeight &&
                    option.height == option.width * h / w
                ) {
                    if (option.width >= minWidth && option.height >= minHeight) {
                        bigEnough.add(option)
                    } else {
                        notBigEnough.add(option)
                    }
                }
            }

            // Pick the smallest of those big enough. If there is no one big enough, pick the
            // largest of those not big enough.
            return if (bigEnough.size > 0) {
                // The ordering comes from `SizeComparator(1)`; min and max are taken under that
                // comparator.
                Collections.min(bigEnough, SizeComparator(1))
            } else if (notBigEnough.size > 0) {
                Collections.max(notBigEnough, SizeComparator(1))
            } else {
                // When nothing matches, the first offered size is returned, and an empty array
                // throws `ArrayIndexOutOfBoundsException`.
                sizes[0]
            }
        }

        @JvmStatic
        fun padAndClampRect(r: Rect,w:Int,h:Int) {

            // Mutates the rect in place: right grows by 50 and top moves up 50, then edges are
            // clamped 5 pixels inside the bounds. With w=1080, right 1060 becomes 1110 and is
            // clamped to 1075, and top 30 becomes −20 and is reset to 5.
            r.right += 50
            val newX = r.right
            r.top -= 50
            val newY = r.top

            if (r.left <= 0) {
                r.left = 5
            }
            if (newY <= 0) {
                r.top = 5
            }
            if (newX >= w) {
                r.right = w - 5
            }
            if (r.bottom >= h) {
                r.bottom = h - 5
            }
        }

        @JvmStatic
        fun getDisplaySize(activity: FragmentActivity, point: Point) {
            // On API 30 and above, navigation bar and cutout insets are subtracted from the window
            // bounds. Using the variant that ignores visibility keeps the result stable while bars
            // show or hide.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //R
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
                val horizontalInsets = insets.left + insets.right
                val verticalInsets = insets.top + insets.bottom
                val bounds = windowMetrics.bounds
                val windowBounds = Size(
                    bounds.width() - horizontalInsets,
                    bounds.height() - verticalInsets
                )
                point.x = windowBounds.width
                point.y = windowBounds.height
            } else @Suppress("DEPRECATION") activity.windowManager.defaultDisplay.getSize(point)
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Threads without a looper have a null `myLooper()` and so report false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        @JvmStatic
        fun createStyle(context: Context, i: Int): DeviceHelper {
            n2_2.d(i != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val obtainStyledAttributes = context.obtainStyledAttributes(i, Styleables.calendarItemStyle)
            // Attribute indices follow `Styleables.calendarItemStyle`: 0 is left, 2 is top, 1 is
            // right and 3 is bottom. Each defaults to 0 when absent.
            val left = obtainStyledAttributes.getDimensionPixelOffset(0, 0)
            val top = obtainStyledAttributes.getDimensionPixelOffset(2, 0)
            val right = obtainStyledAttributes.getDimensionPixelOffset(1, 0)
            val bottom = obtainStyledAttributes.getDimensionPixelOffset(3, 0)
            val rect = Rect(
                left,
                top,
                right,
                bottom
            )
            a_2.j(context, obtainStyledAttributes, 4)
            a_2.j(context, obtainStyledAttributes, 9)
            a_2.j(context, obtainStyledAttributes, 7)
            obtainStyledAttributes.getDimensionPixelSize(8, 0)
            ShapeAppearance.builder(
                context,
                obtainStyledAttributes.getResourceId(5, 0),
                obtainStyledAttributes.getResourceId(6, 0),
                CornerSize(0)
            )
                .build()
            // Must come after every read from the typed array, since a recycled `TypedArray` must
            // not be used again.
            obtainStyledAttributes.recycle()
            // Returns a new instance with mode 26.
            val style = DeviceHelper(26)
            n2_2.f(rect.left)
            n2_2.f(rect.top)
            n2_2.f(rect.right)
            n2_2.f(rect.bottom)
            return style
        }
    }



    /**
     * Throws `ClassCastException` if the arguments are not a `LocationClient` and a
     * `LocationCallbackHolder`. It prefers "location_updates_with_callback", sent with code 90,
     * then "get_last_location_with_request", sent with code 82. Otherwise it makes a blocking
     * transaction with code 7 and completes the holder directly.
     */
    override fun requestLocation(target: Any, receiver: Any) {

        val clientCallbackHolder = receiver as LocationCallbackHolder
        val client = target as LocationClient
        val request = LocationQuery(Long.MAX_VALUE, 0, false, null)
        // A null feature array counts as the feature being absent.
        val featureArr = client.getAvailableFeatures()
        var feature1 : ApiFeature? = null
        if (featureArr != null) {
            val length = featureArr.size
            for (i in 0 until length) {
                val feature: ApiFeature = featureArr[i]
                if ("location_updates_with_callback" == feature.name) {
                    feature1 = feature
                    break
                }
            }
        }
        // A feature reporting a version below 1 is treated as unsupported.
        if (feature1 == null || feature1.getVersion() < 1) {
            val featureArr = client.getAvailableFeatures()
            var feature1 : ApiFeature? = null
            if (featureArr != null) {
                val length = featureArr.size
                for (i in 0 until length) {
                    val feature: ApiFeature? = featureArr[i]
                    // Unlike the first lookup, a null entry here throws `NullPointerException`
                    // through `!!`.
                    if ("get_last_location_with_request" == feature!!.name) {
                        feature1 = feature
                        break
                    }
                }
            }
            if (feature1 == null || feature1.getVersion() < 1) {
                val locationServiceProxy = client.getService() as LocationServiceProxy
                val obtain = locationServiceProxy.obtainParcel()
                // On a `RuntimeException`, including one raised by `readException`, the reply is
                // recycled before rethrowing. The request parcel is recycled in every case by
                // `finally`.
                val obtain2 = Parcel.obtain()
                try {
                    locationServiceProxy.binder.transact(7, obtain, obtain2, 0)
                    obtain2.readException()
                } catch (e2: RuntimeException) {
                    obtain2.recycle()
                    throw e2
                } finally {
                    obtain.recycle()
                }
                // The location read from the reply may be null and is passed to `complete`
                // unchanged.
                val location = ParcelHelper.read(obtain2, Location.CREATOR) as Location?
                obtain2.recycle()
                clientCallbackHolder.complete(location)
            } else {
                val locationServiceProxy = client.getService() as LocationServiceProxy
                // The result arrives later through the `LocationCallbackBinder` that wraps the
                // holder, not through a return value.
                locationServiceProxy.send(
                    locationServiceProxy.obtainParcel().apply {
                        ParcelHelper.write(this, request)
                        writeStrongBinder(
                            LocationCallbackBinder(
                                1,
                                clientCallbackHolder
                            )
                        )
                    }, 82
                )
            }
        } else {
            val locationServiceProxy = client.getService() as LocationServiceProxy
            val obtain = locationServiceProxy.obtainParcel()
            ParcelHelper.write(obtain, request)
            ParcelHelper.write(
                obtain,
                LocationUpdateRequest(4, null, LocationCallbackBinder(1, clientCallbackHolder), null, null)
            )
            locationServiceProxy.send(obtain, 90)
        }
    }

    /**
     * Returns its input unchanged.
     */
    override fun transform(value: Any?): Any? {
        return value
    }

    override fun getPermissionState(context: Context, permission: String): Int {
        return PermissionStates.check(context, permission)
    }

    override fun getPermissionStateWithFlag(
        context: Context,
        permission: String,
        b: Boolean
    ): Int {
        // The flag is passed through to `PermissionStates` unchanged.
        return PermissionStates.checkWithFlag(context, permission, b)
    }

    /**
     * A null provider uses the platform's default provider lookup. An algorithm that no provider
     * supplies throws `NoSuchAlgorithmException`.
     */
    override fun getKeyInstance(algorithm: String, applicationSignature: Provider?): Any {
        return when(mode){
            24 ->{
                if (applicationSignature == null) {
                    KeyAgreement.getInstance(algorithm)
                } else {
                    KeyAgreement.getInstance(algorithm, applicationSignature)
                }
            }
            else ->{
                if (applicationSignature == null) {
                    Mac.getInstance(algorithm)
                } else {
                    Mac.getInstance(algorithm, applicationSignature)
                }
            }
        }
    }

    override fun checkAvailability(context: Context, str: String, permissionChecker: PermissionChecker): AvailabilityResult {
        val result = AvailabilityResult()
        // The flag argument is true only when the first state is 0. For example, states (0,0) give
        // status 0, (−1,0) gives 1 because −1 < 0, and (0,−1) gives −1.
        result.permissionState = permissionChecker.getPermissionState(context, str)
        result.flagState = if (result.permissionState != 0) {
            permissionChecker.getPermissionStateWithFlag(context, str, false)
        } else {
            permissionChecker.getPermissionStateWithFlag(context, str, true)
        }

        // 0 when both states are 0; otherwise -1 if the first state is not below the second, else 1
        if (result.permissionState == 0 && result.flagState == 0) {
            result.status = 0
            return result
        }
        result.status = if (result.permissionState >= result.flagState) -1 else 1
        return result
    }

    override fun getElapsedRealtime(): Long {
        // Milliseconds since boot, counting deep sleep; unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime()
    }


    override fun getSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        // Null or empty text shows the localized "not set" string instead.
        return if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.context.getString(R.string.not_set) else editTextPreference.text
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Only rows with `last_enqueue_time` 0 change, to −1, so running it again leaves
        // already-updated rows alone.
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

}
