/*
 * Holds a mutable callback that run() drops by setting it to null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CallbackHolder extends ExceptionRethrower {
    public Function0 callback;

    @Override
    public void run() {
        // The field is cleared without the callback being invoked.
        this.callback = null;
    }
}
