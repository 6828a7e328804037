/*
 * Implements several orderings behind one Comparator, chosen by type at construction and cast from
 * the untyped arguments. The orderings cover camera sizes by area, keyed items, weighted list
 * items, Crashlytics and Sentry objects, files by modification time, and byte arrays. Comparing
 * elements of another type fails the cast.
 */
package app.callbacks

import android.util.Size
import app.camera.KeyedItem
import app.layout.SortableItem
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File
import java.util.Comparator
import kotlin.math.sign

class SortComparator(val type: Int) : Comparator<Any?> {


    override fun compare(obj1: Any?, obj2: Any?): Int {
        return when (type) {
            0 -> {
                val s1 = obj1 as Size

                val s2 = obj2 as Size

                // Areas are multiplied as Long, so neither the products nor their difference can
                // overflow; sign reduces the result to -1, 0 or 1. For example, 1920x1080 against
                // 1280x720 gives 1.
                val w1 = s1.width
                val h1 = s1.height
                val w2 = s2.width
                val h2 = s2.height
                (w1.toLong() * h1 - w2.toLong() * h2).sign
            }
            1 -> {
                val left = obj1 as KeyedItem
                val right = obj2 as KeyedItem
                left.key.compareTo(right.key)
            }
            2 -> {
                val rvItem = obj1 as SortableItem
                val rvItem2 = obj2 as SortableItem
                // Orders by sortWeight, with sortIndex breaking ties.
                if (rvItem.sortWeight() == rvItem2.sortWeight()) {
                    rvItem.sortIndex().compareTo(rvItem2.sortIndex())
                } else {
                    rvItem.sortWeight().compareTo(rvItem2.sortWeight())
                }
            }
            3 -> CrashlyticsReportPersistence.d(obj1 as File, obj2 as File)
            4 -> CrashlyticsReportPersistence.c(obj1 as File, obj2 as File)
            5 -> {
                val item1 = obj1 as io.sentry.f0_2

                val item2 = obj2 as io.sentry.f0_2

                // The same instance compares equal at once. Otherwise the first comparison
                // decides, and a tie falls back to comparing string forms.
                if (item1 === item2) {
                    0
                } else {
                    val compare = item1.B().a(item2.B())
                    if (compare != 0) {
                        compare
                    } else {
                        item1.p().Y.toString().compareTo(item2.p().Y.toString())
                    }
                }
            }
            6 -> {
                val file1 = obj1 as File

                val file2 = obj2 as File

                // Older files, with a smaller lastModified, sort first.
                file1.lastModified().compareTo(file2.lastModified())
            }
            else -> {
                val bytes1 = obj1 as ByteArray

                val bytes2 = obj2 as ByteArray

                // Shorter arrays sort first regardless of content. Equal lengths compare by the
                // first differing signed byte, so [1, -1] sorts before [1, 2] because -1 - 2 = -3.
                if (bytes1.size == bytes2.size) {
                    for (i in bytes1.indices) {
                        val byte1 = bytes1[i]
                        val byte2 = bytes2[i]
                        if (byte1 != byte2) {
                            return byte1 - byte2
                        }
                    }
                    0
                } else {
                    bytes1.size - bytes2.size
                }
            }
        }
    }
}
