/*
 * Holds two delays, converted once at class load from milliseconds into Duration-encoded longs.
 */
package unnamed;

import kotlin.time.DurationUnit;

public abstract class TimeoutDefaults {
    public static final long shortDelay = DurationConversions.toDuration(300, DurationUnit.MILLISECONDS);
    public static final long mediumDelay = DurationConversions.toDuration(250, DurationUnit.MILLISECONDS);

}
