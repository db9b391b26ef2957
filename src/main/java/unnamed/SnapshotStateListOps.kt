package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

object SnapshotStateListOps {
    /** Guards the counters of the list records. */
    @JvmField
    val lock = Any()

    /**
     * Returns the write count of the current record of [list].
     */
    fun getWriteCount(list: SnapshotStateList<*>): Int {
        val record = list.a
        return (SnapshotOps.current(record) as ListRecord).writeCount
    }

    /**
     * Returns the record of [list] that is readable in the current snapshot.
     */
    fun firstRecord(list: SnapshotStateList<*>): ListRecord {
        val record = list.a
        return SnapshotOps.readable(record, list) as ListRecord
    }

    /**
     * Runs [function] on a builder of the list data and commits the built data, retrying when
     * another write got in between. Returns the result of [function].
     */
    fun applyOptimistically(list: SnapshotStateList<*>, function: (ListDataBuilder) -> Any?): Boolean {
        // Optimistic loop: read modCount and data under lock, build outside it, then commit only
        // if modCount is unchanged. On a lost race, function runs again on fresh data, so it must
        // tolerate repeated calls.
        while (true) {
            val (prevWriteCount, snapshotDataToApply) = synchronized(lock) {
                val snapshotChanged = SnapshotOps.current(list.a) as ListRecord
                Pair(snapshotChanged.modCount, snapshotChanged.data)
            }

            val snapshotData = snapshotDataToApply.builder()
            val result = function(snapshotData)

            val newSnapshotData = snapshotData.build()
            // When the built data equals the data read, nothing is written and no write is
            // notified.
            if (newSnapshotData != snapshotDataToApply) {
                val firstRecord = list.a
                val (snapshot, writeSucceeded) = synchronized(SnapshotOps.lock) {
                    val snapshot = SnapshotOps.currentSnapshot()
                    val applied = SnapshotOps.writableRecord(firstRecord, list, snapshot) as ListRecord
                    Pair(snapshot, tryCommit(applied, prevWriteCount, newSnapshotData, true))
                }
                // The write is notified outside the lock, even when the commit failed and the loop
                // retries.
                SnapshotOps.notifyWrite(snapshot, list)
                if (!writeSucceeded) {
                    continue
                }
            }
            // function must yield a Boolean or this cast throws ClassCastException.
            return result as Boolean
        }
    }

    /**
     * Stores [data] in [record] when its modification count still equals [expectedModCount].
     */
    fun tryCommit(record: ListRecord, expectedModCount: Int, data: ImmutableListData, structural: Boolean): Boolean {
        // Every commit bumps modCount. writeCount moves only when structural is true.
        synchronized(lock) {
            if (record.modCount == expectedModCount) {
                record.data = data
                if (structural) record.writeCount++
                record.modCount++
                return true
            }
            return false
        }
    }

    /**
     * Ensure that [index] is a valid index in the list. Throws [IndexOutOfBoundsException] if not.
     */
    fun checkIndex(index: Int, size: Int) {
        // Valid range is 0 until size, so an empty list rejects every index.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
        }
    }
}
