/*
 * A chained value carrying a payload map and a count. setNext copies both from the next entry
 * while holding CommonUtils.LOCK. createNext starts a new entry that shares this payload, with its
 * count at 0.
 */
package unnamed;

public final class TimestampedEntry extends ChainedValue {
    public int count;
    public PersistentHashMap payload;

    public TimestampedEntry(long value, PersistentHashMap payload) {
        super(value);
        this.payload = payload;
    }

    @Override
    public final void setNext(ChainedValue next) {
        // next must be a TimestampedEntry, or the cast throws.
        TimestampedEntry timestampedEntry = (TimestampedEntry) next;
        synchronized (CommonUtils.LOCK) {
            this.payload = timestampedEntry.payload;
            this.count = timestampedEntry.count;
        }
    }

    @Override
    public final ChainedValue createNext(long value) {
        return new TimestampedEntry(value, this.payload);
    }
}
