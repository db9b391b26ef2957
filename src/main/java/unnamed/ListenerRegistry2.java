/*
 * Records listeners with the executor each should run on, grouped in a map keyed by class, with
 * both methods holding the object's lock. Adding files every pair under DispatcherUtils.class, and
 * removing deletes that group once its last listener is gone.
 */
package unnamed;

import com.google.firebase.concurrent.UiExecutor;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry2 implements ListenerProvider, ListenerSource {
    public final HashMap listenersByType;
    public ArrayDeque pendingQueue;

    public ListenerRegistry2() {
        UiExecutor executor = UiExecutor.INSTANCE;
        this.listenersByType = new HashMap();
        this.pendingQueue = new ArrayDeque();
    }

    public final void addListener(Executor executor, ExecutorListener listener) {
        synchronized (this) {
            // Creates the group on first use; a listener already present gets its executor
            // replaced, since put overwrites.
            if (!this.listenersByType.containsKey(DispatcherUtils.class)) {
                this.listenersByType.put(DispatcherUtils.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(DispatcherUtils.class)).put(listener, executor);
        }
    }

    public final void removeListener(SwitchAdapter adapter) {
        synchronized (this) {
            // Calling getClass makes a null adapter fail with NullPointerException before the map
            // is touched.
            adapter.getClass();
            if (this.listenersByType.containsKey(DispatcherUtils.class)) {
                ConcurrentHashMap map = (ConcurrentHashMap) this.listenersByType.get(DispatcherUtils.class);
                map.remove(adapter);
                if (map.isEmpty()) {
                    this.listenersByType.remove(DispatcherUtils.class);
                }
                return;
            }
        }
    }
}
