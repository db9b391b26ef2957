/*
 * Compose restart lambda that calls LayoutDirectionProvider again with the captured owner,
 * callback and changed mask; the flags argument is ignored. Both branches make the same call, so
 * the mode byte does not change the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmActionInvoker implements Function2 {

    public final byte mode;

    public final ReminderOwner owner;

    public final Function1 callback;

    public final int changed;

    public ConfirmActionInvoker(ReminderOwner reminderOwner, Function1 function1, int changed, byte mode) {
        this.mode = mode;
        this.owner = reminderOwner;
        this.callback = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        byte mode = this.mode;
        Composer composer1 = (Composer) composer;
        switch (mode) {
            case 0: {
                // OR-ing 1 sets bit 0 of the stored changed mask, as Compose restart lambdas do,
                // before passing it through updateChangedFlags.
                int arg1 = ComposeUtils2.updateChangedFlags(this.changed | 1);
                AppUtils5.LayoutDirectionProvider(owner, this.callback, composer1, arg1);
                return Unit.INSTANCE;
            }
            default: {
                int arg1 = ComposeUtils2.updateChangedFlags(this.changed | 1);
                AppUtils5.LayoutDirectionProvider(owner, this.callback, composer1, arg1);
                return Unit.INSTANCE;
            }
        }
    }
}
