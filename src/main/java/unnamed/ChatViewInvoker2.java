/*
 * Renders one of two chat composables when called with a Composer and an Integer, choosing by the
 * variant byte set at construction: 0 gives ChatViewPrimary and any other value gives
 * ChatViewSecondary. Both calls pass the stored state and action callback, and the result is
 * always Unit.
 */
package unnamed;

import com.rentavo.presentation.features.chat.views.ChatComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatViewInvoker2 implements Function2 {

    public final byte variant;
    public final ChatViewData state;
    public final Function0 onAction;
    public final int changed;

    public ChatViewInvoker2(ChatViewData state, Function0 onAction, int changed, byte variant) {
        this.variant = variant;
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (b) {
            case 0: {
                // Both branches set the lowest bit of the stored changed flags before
                // ComposeFlags.updateChangedFlags runs on them.
                int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                ChatComposablesKt.ChatViewPrimary(this.state, this.onAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                ChatComposablesKt.ChatViewSecondary(this.state, this.onAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
