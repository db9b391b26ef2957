/*
 * Supplies the dialog for the fragment and forwards cancellation: i returns a caller-assigned
 * dialog when one is set, otherwise a cached AlertDialog built from the fragment's context on
 * first use, and onCancel passes the cancel event to cancelListener when one is assigned.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class BaseDialogFragment extends androidx.fragment.app.g {
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;
    public AlertDialog alertDialog;
    @Override
    public final Dialog i(Bundle savedInstanceState) {
        // A non-null dialog field wins and skips the rest, leaving h untouched and creating no
        // AlertDialog.
        Dialog dialog = this.dialog;
        if (dialog == null) {
            this.h = false;
            dialog = alertDialog;
            if (dialog == null) {
                Context context = getContext();
                ViewUtils2.checkNotNull(context);
                AlertDialog created = (new AlertDialog.Builder(context)).create();
                dialog = created;
                alertDialog = created;
            }
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener onCancelListener = cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }

    }
}
