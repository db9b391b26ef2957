/*
 * Supplies a default LiveKit logging level that turns logging off.
 */
package unnamed;

import io.livekit.android.util.LoggingLevel;

public abstract class LivekitLogging {

    public static final LoggingLevel DEFAULT_LEVEL = LoggingLevel.OFF;
}
