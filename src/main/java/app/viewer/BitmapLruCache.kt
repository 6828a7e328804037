/*
 * LruCache whose entry weight is the bitmap's byteCount divided by 1024, so maxSize is in whole
 * kilobytes.
 */
package app.viewer

import android.graphics.Bitmap
import android.util.LruCache

internal class BitmapLruCache(maxSize: Int) : LruCache<Any, Any>(maxSize) {
    override fun sizeOf(key: Any, value: Any): Int {
        key as Number
        value as Bitmap
        return value.byteCount / 1024
    }
}
