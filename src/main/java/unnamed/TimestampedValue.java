/*
 * Immutable pairing of a RecordedEntry with a millisecond timestamp.
 */
package unnamed;

public final class TimestampedValue {
    public final RecordedEntry value;
    public final long timestampMillis;

    public TimestampedValue(RecordedEntry value, long timestampMillis) {
        this.value = value;
        this.timestampMillis = timestampMillis;
    }
}
