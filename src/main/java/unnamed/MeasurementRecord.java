/*
 * Immutable record of a timestamp, a duration, an enabled flag and a zzhs payload, each set once
 * by the constructor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhs;

public final class MeasurementRecord {
    public final zzhs payload;
    public final boolean enabled;
    public final long timestamp;
    public final long duration;

    /**
     * The parameter order differs from the field order: timestamp and duration come first.
     */
    public MeasurementRecord(long timestamp, long duration, boolean enabled, zzhs payload) {
        this.timestamp = timestamp;
        this.duration = duration;
        this.enabled = enabled;
        this.payload = payload;
    }
}
