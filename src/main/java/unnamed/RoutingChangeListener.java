/*
 * Receives audio routing change callbacks and, depending on mode, either queues the change on an
 * executor for a LogEventDroppedBuilder or records the routed device id in a RouteChangeTracker.
 * In tracker mode, a route change is flagged only when one known device id is replaced by a
 * different known one.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

import kotlin.Result;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final byte mode;
    public final Object target;

    public RoutingChangeListener(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    @Override // android.media.AudioRouting.OnRoutingChangedListener
    public final void onRoutingChanged(AudioRouting audioRouting) {
        Object num;
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                LogEventDroppedBuilder builder = (LogEventDroppedBuilder) obj;
                // Work is queued only while the builder's routingListener is non-null; otherwise
                // the callback does nothing.
                if ((RoutingChangeListener) builder.routingListener != null) {
                    ExecutorProvider.executor().execute(new TaskDispatcher(builder, audioRouting, (byte) 14));
                    break;
                }
                break;
            default:
                RouteChangeTracker routeChangeTracker = (RouteChangeTracker) obj;
                try {
                    ResultCompanion companion = Result.b;
                    AudioDeviceInfo routedDevice = audioRouting.getRoutedDevice();
                    // A missing device maps to -1. Any Throwable from the lookup becomes a
                    // Result.Failure and is also mapped to -1 just below.
                    num = routedDevice != null ? Integer.valueOf(routedDevice.getId()) : -1;
                } catch (Throwable th) {
                    ResultCompanion companion = Result.b;
                    num = new Result.Failure(th);
                }
                // a failed lookup counts as no device
                if (num instanceof Result.Failure) {
                    num = -1;
                }
                int deviceId = ((Number) num).intValue();
                int previousId = routeChangeTracker.deviceId;
                routeChangeTracker.deviceId = deviceId;
                // -1 on either side never sets the flag. A previous id of 3 and a new id of 5 set
                // routeChanged, -1 then 5 only stores 5, and 5 then 5 changes nothing. The new id
                // is stored in every case.
                if (previousId != -1 && deviceId != -1 && deviceId != previousId) {
                    routeChangeTracker.routeChanged.set(true);
                    break;
                }
                break;
        }
    }
}
