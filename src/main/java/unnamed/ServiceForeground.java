/*
 * Forwards to the Service.startForeground overload that also takes a foreground service type.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceForeground {
    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
