/*
 * A Dialog subclass that only forwards its context and theme to the superclass.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
