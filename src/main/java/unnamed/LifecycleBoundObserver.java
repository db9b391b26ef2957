/*
 * Ties a LiveData observer to a LifecycleOwner. The observer counts as active only while the
 * owner's lifecycle is STARTED or RESUMED. Each lifecycle event passes that flag to
 * activeStateChanged, and a DESTROYED lifecycle removes the observer from the LiveData instead.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.Lifecycle$State;

public final class LifecycleBoundObserver extends ObserverWrapper implements LifecycleObserver {
    public final LiveData liveData;
    public final LifecycleOwner owner;

    public LifecycleBoundObserver(LiveData liveData, LifecycleOwner owner, Observer observer) {
        super(liveData, observer);
        this.liveData = liveData;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle$Event event) {
        LifecycleOwner lifecycleOwner = this.owner;
        Lifecycle$State currentState = lifecycleOwner.getLifecycle().getCurrentState();
        // Once destroyed, the observer is removed and no active flag is reported.
        if(currentState == Lifecycle$State.DESTROYED) {
            this.liveData.removeObserver(this.observer);
            return;
        }
        Lifecycle$State previousState = null;
        // The loop repeats while the state read after activeStateChanged differs from the one read
        // before it. A state change made during that call is therefore reported too.
        while(previousState != currentState) {
            boolean active = this.isActive();
            this.activeStateChanged(active);
            previousState = currentState;
            currentState = lifecycleOwner.getLifecycle().getCurrentState();
        }
    }

    @Override
    public final void detach() {
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isActive() {
        // The enum order is DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so only the last
        // two pass this check.
        return this.owner.getLifecycle().getCurrentState().compareTo(Lifecycle$State.STARTED) >= 0;
    }

    @Override
    public final boolean isOwnedBy(LifecycleOwner lifecycleOwner) {
        return this.owner == lifecycleOwner;
    }
}
