/*
 * Forwards analytics events to one of two listeners, picked by the kind byte given with the
 * target. Kind 0 passes an event on as code 2 only when its name is in a PendingState's name set.
 * Any other kind repackages name, timestamp and parameters as code 3 for an AppHelperDispatcher's
 * delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.collect.ImmutableSet;

import java.util.HashSet;

public final class AnalyticsEventLogger2 implements AnalyticsEventLogger {
    public final byte kind;
    public final Object target;

    public AnalyticsEventLogger2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.AnalyticsEventLogger
    public final void logEvent(String loggingAnalyticsOrigin, String analyticsEventName, Bundle data, long analyticsEventTimestampMillis) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires target to be a PendingState whose eventNames is a HashSet at
                // runtime, or the casts throw. This branch does not use the data bundle or the
                // timestamp.
                PendingState pendingState = (PendingState) this.target;
                if (((HashSet) pendingState.eventNames).contains(analyticsEventName)) {
                    Bundle bundle = new Bundle();
                    ImmutableSet immutableSet = AnalyticsEventFilter.ignoredEvents;
                    String mappedName = EventNameMapper.map(analyticsEventName, ComposeUiHelper.reservedParamNames, ComposeUiHelper.firebaseReservedEvents);
                    // Falls back to the raw name when EventNameMapper.map returns null, so an
                    // unmapped name is sent unchanged.
                    bundle.putString("events", mappedName != null ? mappedName : analyticsEventName);
                    ((TaggedHolder2) pendingState.listener).onAnalyticsEvent(2, bundle);
                }
                return;
            default:
                // Events with no origin, or whose name is in ignoredEvents, are dropped without
                // any listener call.
                if (loggingAnalyticsOrigin != null && !AnalyticsEventFilter.ignoredEvents.contains(analyticsEventName)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", analyticsEventName);
                    bundle2.putLong("timestampInMillis", analyticsEventTimestampMillis);
                    bundle2.putBundle("params", data);
                    ((TaggedHolder2) ((AppHelperDispatcher) this.target).delegate).onAnalyticsEvent(3, bundle2);
                }
                return;
        }
    }
}
