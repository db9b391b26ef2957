/*
 * Zero-argument function that calls the stored action with the stored EditProfileButton and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgAction implements Function0 {
    public final byte variant;
    public final EditProfileButton argument;
    public final Function1 action;

    public InvokeWithArgAction(Function1<? super EditProfileButton, Unit> action, EditProfileButton argument, byte variant) {
        this.variant = variant;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the variant value does not change the outcome.
        switch (this.variant) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
