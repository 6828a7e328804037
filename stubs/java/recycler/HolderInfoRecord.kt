// Stands in for RecyclerView ViewInfoStore.InfoRecord and its pool; no app job reaches the merged mode.
package recycler

import iteminfo.ItemInfo

/** A holder's pre (flag 4) and post (flag 8) infos. */
class HolderInfoRecord {
    @JvmField var flags = 0
    @JvmField var preInfo: ItemInfo? = null
    @JvmField var postInfo: ItemInfo? = null

    /** A small pool of records. */
    class Pool {
        private val free = ArrayDeque<HolderInfoRecord>()

        fun release(record: HolderInfoRecord) {
            // Unlike Pools.SimplePool, duplicates are not rejected here.
            if (free.size < 20) free.addLast(record)
        }

        fun acquire(): HolderInfoRecord? = free.removeLastOrNull()
    }

    companion object {
        @JvmField
        val pool = Pool()

        @JvmStatic
        fun obtain(): HolderInfoRecord = pool.acquire() ?: HolderInfoRecord()
    }
}
