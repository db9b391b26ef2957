/*
 * Guards one-time setup: initialize runs the onInitialize hook once and sets the flag that
 * checkInitialized tests before use.
 */
package unnamed;

public abstract class BaseInitializable extends z6b {
    public boolean initialized;

    public BaseInitializable(com.google.android.gms.measurement.internal.d host) {
        super(host);
        c.r = c.r + 1;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            e7a.m("Not initialized");
        }
    }

    public final void initialize() {
        if (!(!this.initialized)) {
            e7a.m("Can't initialize twice");
            return;
        }
        onInitialize();
        c.s = c.s + 1;
        // Set only after the hook returns, so a hook that throws leaves the object uninitialized.
        this.initialized = true;
    }

    public void onInitialize() {
    }
}
