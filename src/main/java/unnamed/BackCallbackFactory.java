/*
 * Back-callback factory that, on each call, returns a new BackCallbackImpl built from itself and
 * the given handler.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackBase {
    @Override
    public final OnBackInvokedCallback createCallback(
            BackInvokedHandler onBackInvokedCallback) {
        return new BackCallbackImpl(
                this, onBackInvokedCallback);
    }
}
