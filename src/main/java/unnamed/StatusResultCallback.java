/*
 * Passes each Status received by onResult straight to the StatusResultHolder given at
 * construction, through setResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends StatusCallbackBase {
    public final StatusResultHolder target;

    public StatusResultCallback(StatusResultHolder target) {
        this.target = target;
    }

    @Override
    public final void onResult(Status status) {
        this.target.setResult(status);
    }
}
