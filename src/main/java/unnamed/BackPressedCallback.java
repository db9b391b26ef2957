/*
 * Registers or removes a platform back-invoked callback on a dispatcher as its enabled state
 * changes, and isRegistered prevents a double registration or removal.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackPressedCallback extends AbstractDispatchedInput {
    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher2;
    public boolean isRegistered;
    public final int priority;

    public BackPressedCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, int i) {
        this.dispatcher2 = onBackInvokedDispatcher;
        this.priority = i;
        // SDK level 33 gets one callback implementation; every other level gets the legacy one.
        this.callback = Build.VERSION.SDK_INT == 33 ? new Api33BackCallback(this, (byte) 3) : new LegacyBackCallback(this);
    }

    @Override
    public void onStateChanged(boolean value) {
        // Only transitions act: enabling while unregistered registers at the stored priority,
        // disabling while registered unregisters, and a repeated same-state call returns.
        if (value && !this.isRegistered) {
            PlatformApiKt.registerBackCallbackCompat(this.dispatcher2, this.priority, this.callback);
            this.isRegistered = true;
        } else {
            if (value || !this.isRegistered) {
                return;
            }
            BackCallbackHelper.unregister(this.dispatcher2, this.callback);
            this.isRegistered = false;
        }
    }
}
