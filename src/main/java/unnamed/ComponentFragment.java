/*
 * Fragment that hosts keyed LifecycleCallback components and forwards its own lifecycle to them.
 * Components are added by key through register and looked up by key and class through
 * findComponent, both backed by the shared registry's callbacks map. Each lifecycle override first
 * calls the Fragment superclass, then records a state number in the registry, then calls the same
 * hook on every registered callback. Saved state goes through the registry in onCreate and
 * onSaveInstanceState.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class ComponentFragment extends Fragment implements ActivityHost {
    /**
     * Static map with weak keys, so an entry disappears once its key is no longer referenced
     * elsewhere.
     */
    public static final WeakHashMap instances = new WeakHashMap<>();
    public final LifecycleCallbackRegistry componentRegistry = new LifecycleCallbackRegistry();

    @Override
    public final void register(String key, LifecycleCallback callback) {
        componentRegistry.add(key, callback);
    }

    @Override
    public final LifecycleCallback findComponent(Class classOfT, String key) {
        // Class.cast returns null when no callback has that key and throws ClassCastException if
        // the stored callback is not a classOfT.
        return (LifecycleCallback) classOfT.cast(componentRegistry.callbacks.get(key));
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // The fragment's own dump comes first, then each callback appends its output with the same
        // prefix and writer.
        super.dump(prefix, fd, writer, args);
        Iterator it = componentRegistry.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).dump(prefix, fd, writer, args);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator it = componentRegistry.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is passed on to the registry as given; Android supplies null here on a first
        // creation.
        componentRegistry.restore(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LifecycleCallbackRegistry registry = componentRegistry;
        // States written across this class are 2 in onStart, 3 in onResume, 4 in onStop and 5
        // here; each is set before the callbacks are called, so they see the new value.
        registry.state = 5;
        Iterator it = registry.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleCallbackRegistry registry = componentRegistry;
        registry.state = 3;
        Iterator it = registry.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the registry writes into outState; it collects what the registered callbacks need
        // to restore in onCreate.
        componentRegistry.save(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LifecycleCallbackRegistry registry = componentRegistry;
        registry.state = 2;
        Iterator it = registry.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        LifecycleCallbackRegistry registry = componentRegistry;
        registry.state = 4;
        Iterator it = registry.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStop();
        }
    }
}
