/*
 * Wraps one of two chat composables as a two-argument function. The constructor that is used sets
 * kind, and invoke later calls the matching composable with the stored click handler, model,
 * enabled flag and changed flags.
 */
package unnamed;

import com.rentavo.presentation.features.chat.views.ChatComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatActionLambda implements Function2 {
    /**
     * 0 selects AnimationView and is set by the boolean-first constructor; any other value selects
     * EditMessageButton, and the Function0-first constructor stores 1.
     */
    public final byte kind;
    public final Function0 onClick;
    public final Modifier2 model;
    public final boolean enabled;
    public final int changedFlags;

    public ChatActionLambda(Function0 onClick, Modifier2 model, boolean enabled, int changedFlags) {
        this.kind = 1;
        this.onClick = onClick;
        this.model = model;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposerHandle composer = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                // Bit 1 is set on the stored changedFlags before they go through
                // updateChangedFlags.
                ChatComposablesKt.AnimationView(ComposeUtils2.updateChangedFlags(this.changedFlags | 1), composer, this.model, this.onClick, this.enabled);
                return Unit.INSTANCE;
            default:
                ComposerHandle composer2 = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                ChatUiHelpers.EditMessageButton(ComposeUtils2.updateChangedFlags(this.changedFlags | 1), composer2, this.model, this.onClick, this.enabled);
                return Unit.INSTANCE;
        }
    }

    public ChatActionLambda(boolean enabled, Function0 onClick, Modifier2 model, int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.onClick = onClick;
        this.model = model;
        this.changedFlags = changedFlags;
    }
}
