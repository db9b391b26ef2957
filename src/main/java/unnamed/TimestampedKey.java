/*
 * Pairs key with the SystemClock.elapsedRealtime() value taken at construction; the service's
 * Clock2 is only cast and null-checked.
 */
package unnamed;

import android.os.SystemClock;

public final class TimestampedKey {
    public final String key;
    public final long startTimeMs;

    public TimestampedKey(com.google.android.gms.measurement.internal.d service, String key) {
        this.key = key;
        Clock2 clock2 = (Clock2) service.f();
        clock2.getClass();
        this.startTimeMs = SystemClock.elapsedRealtime();
    }
}
