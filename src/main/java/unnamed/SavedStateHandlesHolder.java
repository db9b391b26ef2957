/*
 * Gathers saved state for a set of state handles kept with a SavedStateRegistry. restore() takes
 * this provider's bundle out of the registry once and merges it over any earlier restored state.
 * saveState() copies that merged state and adds each handle's non-empty state under the handle's
 * key. The restored flag ties the two together: a save clears it, so the next restore consumes
 * from the registry again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SavedStateHandlesHolder implements StateProvider {

    public final KSerializer2 handles$delegate;
    public boolean restored;
    public Bundle restoredState;
    public final SavedStateRegistry registry;

    public SavedStateHandlesHolder(SavedStateRegistry registry, StoreOwner storeOwner) {
        this.registry = registry;
        this.handles$delegate = kotlin.a.b(new SwitchTask(storeOwner, (byte) 2));
    }

    @Override
    public final Bundle saveState() {
        kotlin.collections.b.c();
        Bundle state = BundleHelpers.bundleOf(new Pair[0]);
        Bundle bundle = this.restoredState;
        if (bundle != null) {
            state.putAll(bundle);
        }
        // Handle entries are written after the restored copy, so a key present in both ends up
        // with the handle's current state.
        for (Map.Entry entry : (Set<Map.Entry>) ((HandlesMap) this.handles$delegate.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle handleState = ((SavedStateProvider) ((HandleEntry) entry.getValue()).primary.provider).saveState();
            // Empty handle bundles are skipped, which leaves any restored entry under that key in
            // place.
            if (!handleState.isEmpty()) {
                state.putBundle(key, handleState);
            }
        }
        this.restored = false;
        return state;
    }

    public final void restore() {
        // This guard makes the registry entry be consumed only once between saves; repeated calls
        // do nothing.
        if (!this.restored) {
            Bundle consumed = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            kotlin.collections.b.c();
            Bundle state = BundleHelpers.bundleOf(new Pair[0]);
            Bundle bundle = this.restoredState;
            if (bundle != null) {
                state.putAll(bundle);
            }
            if (consumed != null) {
                // Registry values go in after the earlier restored ones and replace any matching
                // keys.
                state.putAll(consumed);
            }
            this.restoredState = state;
            this.restored = true;
            // Reading the delegate makes the handles map get built; the local variable itself is
            // never read.
            HandlesMap handlesMap = (HandlesMap) this.handles$delegate.getValue();
        }
    }
}
