/*
 * Forwards a CancellationSignal cancel callback to a target chosen by mode: mode 0 cancels a Job2
 * with a null cause, and any other mode resets the start and end states of the target's
 * TextLayoutState to SelectionOffset.DEFAULT.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelListenerAdapter implements CancellationSignal.OnCancelListener {

    public final byte mode;
    public final Object target;

    public CancelListenerAdapter(Object obj, byte b) {
        mode = b;
        target = obj;
    }

    @Override
    public final void onCancel() {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((Job2) target).cancel(null);
                break;
            default:
                // Unlike mode 0, a null target is tolerated here and cancelling then does nothing.
                androidx.compose.foundation.text.selection.f selection = (androidx.compose.foundation.text.selection.f) target;
                if (selection != null) {
                    TextLayoutState textLayoutState = selection.d;
                    if (textLayoutState != null) {
                        textLayoutState.setStartState(SelectionOffset.DEFAULT);
                    }
                    TextLayoutState textLayoutState2 = selection.d;
                    if (textLayoutState2 != null) {
                        textLayoutState2.setEndState(SelectionOffset.DEFAULT);
                    }
                }
                break;
        }
    }
}
