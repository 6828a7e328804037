/*
 * Reuses ARGB_8888 bitmaps through one shared list guarded by its own lock. obtain removes and
 * returns the first unrecycled pooled bitmap of exactly the requested width and height, or
 * allocates a new one. release adds bitmaps back until a heap-based cap is reached.
 */
package app.viewer

import android.graphics.Bitmap
import java.util.LinkedList

object BitmapPool {
    private val pool = LinkedList<Bitmap>()

    fun obtain(width: Int, height: Int): Bitmap {
        val config = Bitmap.Config.ARGB_8888
        synchronized(pool) {
            val iterator = pool.iterator()
            while (iterator.hasNext()) {
                val bmp = iterator.next()
                if (!bmp.isRecycled && bmp.width == width && bmp.height == height && bmp.config == config) {
                    iterator.remove()
                    return bmp
                }
            }
        }
        return Bitmap.createBitmap(width, height, config)
    }

    fun release(bitmap: Bitmap) {
        if (bitmap.isRecycled) return
        synchronized(pool) {
            // The cap is one pooled bitmap per 20480 KB of maximum heap, truncated: a 256 MiB heap
            // gives 262144 / 20480 = 12. Below 20 MiB the cap is 0, so every released bitmap is
            // recycled.
            val maxCacheSize = (Runtime.getRuntime().maxMemory() / 1024 / 20480).toInt()
            if (pool.size < maxCacheSize) {
                pool.add(bitmap)
            } else {
                bitmap.recycle()
            }
        }
    }
}
