/*
 * Keeps a set of ResultCallback2 listeners and calls each one with the same message while holding
 * this registry's lock. HashSet iteration order is used, which need not match the order listeners
 * were added.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Registry that dispatches values to all registered {@link ResultCallback2} instances.
 */
public final class ListenerRegistry {

    public static volatile ListenerRegistry INSTANCE = null;

    public final HashSet listeners;

    public ListenerRegistry(byte variant) {
        // Both variant values create the same empty set.
        switch (variant) {
            case 1:
                listeners = new HashSet();
                return;
            default:
                listeners = new HashSet();
                return;
        }
    }

    public void notifyListeners(Object message) {
        // A callback that calls notifyListeners again on the same thread re-enters this lock,
        // because Java monitors are reentrant.
        synchronized (this) {
            Iterator<ResultCallback2> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onResult(message);
            }
        }
    }
}
