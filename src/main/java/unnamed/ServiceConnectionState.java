/*
 * Mutable connection bookkeeping for one ComponentName. It starts unbound, with zero retries, no
 * connection and an empty ArrayDeque.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
    public boolean bound = false;
    public NotificationSideChannel connection;
    public int retryCount = 0;
    public final ComponentName mName;
    public final ArrayDeque queue = new ArrayDeque();

    public ServiceConnectionState(ComponentName componentName) {
        this.mName = componentName;
    }
}
