/*
 * Forwards a dialog cancel to the wrapped g instance's onCancel. It passes the Dialog held in that
 * instance's l field, not the DialogInterface it was given.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final androidx.fragment.app.g fragment;

    public DialogCancelListener(androidx.fragment.app.g fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        androidx.fragment.app.g gVar = this.fragment;
        Dialog dialog = gVar.l;
        // A null l skips the call entirely, so onCancel never receives null.
        if (dialog != null) {
            gVar.onCancel(dialog);
        }
    }
}
