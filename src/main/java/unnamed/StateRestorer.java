/*
 * Links a saved-state owner's restore logic to its lifecycle exactly once. attach runs the
 * onAttach task and then registers a lifecycle observer, and it must be called while the owner's
 * lifecycle is still INITIALIZED.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

public final class StateRestorer {
    public final SavedStateOwner owner;
    public final SwitchTask onAttach;
    public final AppSettings observer;
    public final LinkedHashMap components;
    public boolean attached;
    public Bundle savedState;
    public boolean restoreConsumed;
    public boolean enabled;

    public StateRestorer(SavedStateOwner owner, SwitchTask onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
        this.observer = new AppSettings((byte) 27);
        this.components = new LinkedHashMap();
        this.enabled = true;
    }

    public final void attach() {
        SavedStateOwner savedStateOwner = this.owner;
        Lifecycle.State state = savedStateOwner.getLifecycle().getCurrentState();
        // A call outside the INITIALIZED state, or after an earlier attach, reports an
        // illegal-state error instead of attaching.
        if (!(state == Lifecycle.State.INITIALIZED)) {
            CoroutineErrors.illegalState("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (!this.attached) {
            // onAttach runs before the observer is registered, and attached is set last, once both
            // steps have run.
            this.onAttach.invoke();
            savedStateOwner.getLifecycle().addObserver(new SwitchedLifecycleObserver(this, (byte) 2));
            this.attached = true;
        } else {
            CoroutineErrors.illegalState("SavedStateRegistry was already attached.");
        }
    }
}
