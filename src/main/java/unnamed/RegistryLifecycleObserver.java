/*
 * Ties one registry key's callback to a lifecycle. On start it registers the callback and delivers
 * any result that arrived while none was registered; on stop it unregisters the callback; on
 * destroy it releases the key.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

public final class RegistryLifecycleObserver implements LifecycleObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;

    public final ActivityResultContract contract;

    public RegistryLifecycleObserver(ActivityResultRegistry registry2, String str, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = registry2;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    final public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {
            // Replaces any earlier entry under the same key.
            this.registry.callbacks.put(this.key, new RegistryEntry(this.contract, this.callback));
            Bundle bundle = this.registry.pendingBundle;
            LinkedHashMap linkedHashMap = this.registry.pendingResults;
            String str = this.key;
            // The stored result is removed before the callback runs, so it is delivered only once.
            if (linkedHashMap.containsKey(str)) {
                Object pendingResult = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                this.callback.onActivityResult(pendingResult);
            }
            // After that, a raw result kept in the saved bundle is parsed through the contract and
            // removed, so both sources can fire during a single start.
            ActivityResult activityResult2 = (ActivityResult) DescriptorFactory.readResult(bundle, str);
            if (activityResult2 != null) {
                bundle.remove(str);
                this.callback.onActivityResult(this.contract.parseResult(activityResult2.getData(), activityResult2.getResultCode()));
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Only the callback is dropped here; the key itself is released only on destroy.
            this.registry.callbacks.remove(this.key);
            return;
        }
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            this.registry.release(this.key);
        }
    }
}
