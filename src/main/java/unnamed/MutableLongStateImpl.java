/*
 * Snapshot-aware mutable long state. Values live in a chain of LongStateRecord objects headed by
 * state. Reads pick a record through SnapshotUtils.readable. Writes take a writable record under
 * SnapshotUtils.lock and then notify the snapshot system. Conflicting merges go through
 * mergeRecords.
 */
package unnamed;

public abstract class MutableLongStateImpl extends AtomicFlags implements LongState, SnapshotStateHolder, MutableState {
    public LongStateRecord state;

    public MutableLongStateImpl(long value) {
        Snapshot snapshot = SnapshotUtils.currentSnapshot();
        LongStateRecord longStateRecord = new LongStateRecord(snapshot.getId(), value);
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // after the first.
        if (!(snapshot instanceof GlobalSnapshot)) {
            longStateRecord.next = new LongStateRecord(1L, value);
        }
        this.state = longStateRecord;
    }

    public final long getLongValue() {
        LongStateRecord longStateRecord = (LongStateRecord) SnapshotUtils.readable(
                this.state, this);
        return longStateRecord.value;
    }

    @Override
    public final Record firstStateRecord() {
        return this.state;
    }

    @Override
    public final Record mergeRecords(Record previous, Record current, Record applied) {
        // Concurrent changes merge only when the current and applied records hold the same value;
        // otherwise null is returned and no merged record exists.
        if (((LongStateRecord) current).value == ((LongStateRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final SnapshotMutationPolicy policy() {
        return MultiRoleHelper.neverEqualPolicy;
    }

    public final void setLongValue(long newValue) {
        LongStateRecord longStateRecord = (LongStateRecord) SnapshotUtils.current(
                this.state);
        // Writing the value already held returns early, with no writable record taken and no write
        // notification.
        if (longStateRecord.value == newValue) {
            return;
        }

        LongStateRecord firstRecord = this.state;
        Snapshot snapshot;
        synchronized (SnapshotUtils.lock) {
            snapshot = SnapshotUtils.currentSnapshot();
            Object snapshotObjectWritable = SnapshotUtils.writable(firstRecord,
                    this, snapshot, longStateRecord);
            ((LongStateRecord) snapshotObjectWritable).value = newValue;
        }
        // The notification runs after the lock has been released.
        SnapshotUtils.notifyWrite(snapshot, this);
    }

    @Override
    public final void setFirstStateRecord(Record value) {
        this.state = (LongStateRecord) value;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getLongValue());
    }

    @Override
    public final void setValue(Object obj) {
        // A non-Number argument fails the cast with ClassCastException.
        setLongValue(((Number) obj).longValue());
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongStateRecord) SnapshotUtils.current(
                this.state)).value + ")@" + hashCode();
    }
}
