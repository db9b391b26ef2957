/*
 * Declares one callback that logs an event from two strings, a Bundle and a long.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventLogger
{
    void logEvent(final String p0, final String p1, final Bundle p2, final long p3);
}
