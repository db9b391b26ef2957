/*
 * Keeps a mutable map as a chain of TimestampedEntry records managed through SnapshotOps, each
 * record holding an immutable PersistentMapData payload and a modification count. Reads use the
 * payload of the record that SnapshotOps.readable returns, and the entries, keys and values views
 * are built over this map. Each put, putAll and remove reads payload and count together and builds
 * a new persistent map. It commits that map into a writable record obtained under SnapshotOps.lock
 * only if the count is unchanged, and otherwise retries. SnapshotOps.notifyWrite follows every
 * attempt that produced a changed map, and clear replaces the payload without the count check.
 */
package unnamed

class SnapshotStateMap : FlagHolder, MutableMap<Any?, Any?> {

    /**
     * The two SnapshotMapView instances differ only in their mode argument: 0 for the entries view
     * and 1 for the values view.
     */
    val entriesView: SnapshotMapView = SnapshotMapView(this, 0)
    val keysView: SnapshotMapKeys = SnapshotMapKeys(this)
    val valuesView: SnapshotMapView = SnapshotMapView(this, 1)
    /**
     * Head of the record chain; every read and write starts from it, and setFirstRecord replaces
     * it.
     */
    var firstStateRecord: TimestampedEntry

    init {
        // Every initial record holds the same EMPTY map.
        val persistentMap: PersistentMapData = PersistentMapData.EMPTY
        val snapshot = SnapshotOps.currentSnapshot()
        // The first record is stamped with the id of the snapshot that is current at construction.
        val ht0 = TimestampedEntry(snapshot.id(), persistentMap)
        // Outside the global snapshot, also chain a record for snapshot id 1.
        if (snapshot !is GlobalStateSnapshot) {
            ht0.next = TimestampedEntry(1L, persistentMap)
        }
        this.firstStateRecord = ht0
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = this.entriesView

    override fun clear() {
        val ht = SnapshotOps.current(this.firstStateRecord) as TimestampedEntry
        val payload = ht.payload
        val persistentMap: PersistentMapData = PersistentMapData.EMPTY
        // Identity check: a payload that is already the EMPTY instance needs no write and no
        // notification.
        if (persistentMap !== payload) {
            val firstRecord = this.firstStateRecord
            val snapshot: StateSnapshot
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.currentSnapshot()
                val record = SnapshotOps.writableRecord(firstRecord, this, snapshot) as TimestampedEntry
                synchronized(CommonUtils.LOCK) {
                    // The count still increases, so a put or remove that read the old count fails
                    // its commit and retries.
                    record.payload = persistentMap
                    record.count++
                }
            }
            // Notification happens only after the snapshot lock has been released.
            SnapshotOps.notifyWrite(snapshot, this)
        }
    }

    override fun containsKey(key: Any?): Boolean {
        return this.currentRecord().payload.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return this.currentRecord().payload.containsValue(value)
    }

    /**
     * All read-only queries, including size, go through this record.
     */
    fun currentRecord(): TimestampedEntry {
        return SnapshotOps.readable(this.firstStateRecord, this) as TimestampedEntry
    }

    override fun get(key: Any?): Any? {
        return this.currentRecord().payload.get(key)
    }

    override fun isEmpty(): Boolean {
        return this.currentRecord().payload.isEmpty()
    }

    override val keys: MutableSet<Any?>
        get() = this.keysView

    // Each mutation retries until its record is committed against an unchanged modification count.
    override fun put(key: Any?, value: Any?): Any? {
        var prev2: Any? = null
        var updated = false
        do {
            val oldMap: PersistentMapData
            val modification: Int
            synchronized(CommonUtils.LOCK) {
                // Payload and count are read under the same lock, so commitRecord compares against
                // the count that belongs to this payload.
                val r0 = SnapshotOps.current(this.firstStateRecord) as TimestampedEntry
                oldMap = r0.payload
                modification = r0.count
            }
            val builder = oldMap.builder()
            // prev2 is the value previously stored under key and is what the caller gets back.
            prev2 = builder.put(key, value)
            val newMap = builder.build()
            // Putting a value the map already holds produces an equal map, so the method returns
            // without a write or notification.
            if (newMap == oldMap) {
                return prev2
            }
            val record = this.firstStateRecord
            val snapshot: StateSnapshot
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.currentSnapshot()
                // A false result means another write committed after the count was read; the loop
                // then starts over from the newer record.
                updated = commitRecord(
                    SnapshotOps.writableRecord(record, this, snapshot) as TimestampedEntry,
                    modification,
                    newMap
                )
            }
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!updated)
        return prev2
    }

    override fun putAll(data: Map<out Any?, Any?>) {
        var updated = false
        do {
            val oldMap: PersistentMapData
            val modification: Int
            synchronized(CommonUtils.LOCK) {
                val r0 = SnapshotOps.current(this.firstStateRecord) as TimestampedEntry
                oldMap = r0.payload
                modification = r0.count
            }
            val builder = oldMap.builder()
            builder.putAll(data)
            val newMap = builder.build()
            // When the merged result equals the old map, the call ends here without writing.
            if (newMap == oldMap) {
                return
            }
            val record = this.firstStateRecord
            val snapshot: StateSnapshot
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.currentSnapshot()
                updated = commitRecord(
                    SnapshotOps.writableRecord(record, this, snapshot) as TimestampedEntry,
                    modification,
                    newMap
                )
            }
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!updated)
    }

    override fun remove(key: Any?): Any? {
        var prev2: Any? = null
        var updated = false
        do {
            val oldMap: PersistentMapData
            val modification: Int
            synchronized(CommonUtils.LOCK) {
                val r0 = SnapshotOps.current(this.firstStateRecord) as TimestampedEntry
                oldMap = r0.payload
                modification = r0.count
            }
            val builder = oldMap.builder()
            prev2 = builder.remove(key)
            val newMap = builder.build()
            // Removing an absent key leaves an equal map, so the call returns without writing.
            if (newMap == oldMap) {
                return prev2
            }
            val record = this.firstStateRecord
            val snapshot: StateSnapshot
            synchronized(SnapshotOps.lock) {
                snapshot = SnapshotOps.currentSnapshot()
                updated = commitRecord(
                    SnapshotOps.writableRecord(record, this, snapshot) as TimestampedEntry,
                    modification,
                    newMap
                )
            }
            SnapshotOps.notifyWrite(snapshot, this)
        } while (!updated)
        return prev2
    }

    override val size: Int
        get() = this.currentRecord().payload.size

    override fun toString(): String {
        // Reads through SnapshotOps.current, the same call the writers use, rather than through
        // currentRecord.
        val v1: Any = SnapshotOps.current(this.firstStateRecord)
        val v0 = v1 as TimestampedEntry
        return ("SnapshotStateMap(value=" + v0.payload) + ")@" + this.hashCode()
    }

    override val values: MutableCollection<Any?>
        get() = this.valuesView

    override val firstRecord: ChainedValue
        get() = this.firstStateRecord

    /**
     * The record must be a TimestampedEntry; any other ChainedValue fails the cast.
     */
    override fun setFirstRecord(record: ChainedValue) {
        this.firstStateRecord = record as TimestampedEntry
    }

    companion object {
        /**
         * Compare-and-set on the count: with expectedCount 3 and a record already at 4, it returns
         * false and changes nothing; at 3 it stores the map and raises the count to 4.
         */
        @JvmStatic
        fun commitRecord(
            ht: TimestampedEntry,
            expectedCount: Int,
            from: PersistentMapData,
        ): Boolean {
            var result: Boolean
            synchronized(CommonUtils.LOCK) {
                val count = ht.count
                if (count == expectedCount) {
                    ht.payload = from
                    result = true
                    ht.count = count + 1
                } else {
                    result = false
                }
            }
            return result
        }
    }
}
