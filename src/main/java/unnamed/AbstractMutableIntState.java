/*
 * Keeps an int in a chain of snapshot-versioned records. getValue reads the record visible to the
 * current snapshot. setValue writes into an overwritable record while holding the shared snapshot
 * lock, then reports the write. The snapshot machinery reaches the chain through the first-record
 * getter and setter, and settles conflicting writes through mergeRecords.
 */
package unnamed;

public abstract class AbstractMutableIntState extends AtomicFlags implements MutableIntHolder, StateRecordOwner {

   public IntStateRecord state;


   public AbstractMutableIntState(int initialValue) {
      StateSnapshot snapshot = SnapshotOps.currentSnapshot();
      IntStateRecord record = new IntStateRecord(snapshot.getId(), initialValue);
      // Outside the global snapshot, also chain a record with snapshot id 1.
      if(!(snapshot instanceof GlobalStateSnapshot)) {
         record.next = new IntStateRecord(1L, initialValue);
      }
      this.state = record;
   }

   @Override
   public final ChainedValue getFirstStateRecord() {
      return this.state;
   }

   @Override
   public final ChainedValue mergeRecords(ChainedValue previous, ChainedValue current, ChainedValue applied) {
      IntStateRecord currentRecord = (IntStateRecord)current;
      IntStateRecord appliedRecord = (IntStateRecord)applied;
      if(currentRecord.value == appliedRecord.value) {
         return current;
      }
      return null;
   }

   @Override
   public final MutationPolicy getMergePolicy() {
      return MultiRoleHelper.structuralPolicy;
   }

   @Override
   public final void setFirstStateRecord(ChainedValue record) {
      this.state = (IntStateRecord)record;
   }

   public final int getValue() {
      return ((IntStateRecord)SnapshotOps.readable(this.state, this)).value;
   }

   public final void setValue(int v) {
      IntStateRecord current = (IntStateRecord)SnapshotOps.current(this.state);
      // An equal value skips the write, so no record is claimed and no write is reported.
      if(current.value != v) {
         IntStateRecord record = this.state;
         StateSnapshot snapshot;
         // The snapshot is read and the writable record obtained within one hold of the lock.
         synchronized(SnapshotOps.lock) {
            snapshot = SnapshotOps.currentSnapshot();
            ((IntStateRecord)SnapshotOps.overwritableRecord(record, this, snapshot, current)).value = v;
         }
         // The write is reported after the lock is released, using the snapshot captured under it.
         SnapshotOps.notifyWrite(snapshot, this);
      }
   }

   @Override
   public final String toString() {
      StringBuilder b = new StringBuilder("MutableIntState(value=");
      b.append(((IntStateRecord)SnapshotOps.current(this.state)).value);
      b.append(")@");
      b.append(this.hashCode());
      return b.toString();
   }
}
