/*
 * Adapts a dialog composable to the two-argument function form. Invoking it renders either a
 * confirm dialog or a dialog window from the stored callbacks and content, using the first
 * argument as the Composer and ignoring the second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentRestarter implements Function2 {
    public final byte mode;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final DialogConfig content;

    public DialogContentRestarter(final Function0 onStart, final Function0 onEnd, final DialogConfig content, final int n, final byte mode) {
        this.mode = mode;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Mode 0 picks ConfirmDialog, and every other mode value picks DialogWindow.
        switch (this.mode) {
            case 0: {
                final Composer composer = (Composer) o;
                // Both branches pass the same changed flags, updateChangedFlags(1), and take
                // nothing from the caller for them.
                ConfirmDialogs.ConfirmDialog(this.onStart, this.onEnd, this.content, composer,
                        ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) o;
                DialogWindows.DialogWindow(this.onStart, this.onEnd, this.content, composer,
                        ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
