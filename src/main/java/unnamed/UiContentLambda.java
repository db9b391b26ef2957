/*
 * Function2 used as composable content that stores a kind byte, two objects and two ints. On
 * invoke it casts arg1 to the composer and calls the view chosen by kind with the stored values,
 * and arg2 is never read. Most kinds pass flags with its low bit set through nf4.Y as the last
 * argument. Kind 5 instead passes value and flags as plain arguments and uses nf4.Y(1).
 */
package unnamed;

import com.rentavo.presentation.features.chat.ChatReceiveMessageUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UiContentLambda implements Function2 {
    public final byte kind;
    public final Object first;
    /**
     * An int argument for the chosen view; in kinds 3, 4, 5 and the default, it comes first.
     */
    public final int value;
    public final Object second;
    /**
     * OR'd with 1 before nf4.Y in every kind except 5, where it is passed unchanged, so flags 6
     * becomes 7.
     */
    public final int flags;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte kind = this.kind;
        int flags = this.flags;
        int value = this.value;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ou1 composer = (ou1) arg1;
                TextRows.TextRow((String) first, value, (String) second, composer, nf4.Y(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ou1 composer = (ou1) arg1;
                ti5.d((x23) first, value, (Function1) second, composer, nf4.Y(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ou1 composer = (ou1) arg1;
                AudioIds.AudioRow((zb3) first, value, (Function1) second, composer, nf4.Y(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ou1 composer = (ou1) arg1;
                com.rentavo.presentation.ui.screens.home.stories.StoryCompletionViews.showGreatResponses(value, (gb6) first,
                        (Function0) second, composer, nf4.Y(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                // Kinds 4 and the default call a with value, the derived int, the composer and the
                // stored modifier, in that order.
                ou1 composer = (ou1) arg1;
                ((f56) first).a(value, nf4.Y(flags | 1), composer, (o76) second);
                return Unit.INSTANCE;
            }
            case 5: {
                ou1 composer = (ou1) arg1;
                int changed = nf4.Y(1);
                SwitchRowHelper.TopicSwitchRow(this.value, this.flags, (Function1) first, (ChatReceiveMessageUI.TopicUi) second, composer,
                        changed);
                return Unit.INSTANCE;
            }
            default: {
                ou1 composer = (ou1) arg1;
                ((xea) first).a(value, nf4.Y(flags | 1), composer, (o76) second);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor. The casts in invoke must match the chosen kind, or invoke throws
     * ClassCastException.
     */
    public UiContentLambda(byte kind, int value, int flags, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.value = value;
        this.second = second;
        this.flags = flags;
    }

    public UiContentLambda(int value, gb6 first, Function0 second, int flags) {
        this.kind = 3;
        this.value = value;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * first is declared as il0 but is cast to f56 or xea in kind 4 and the default, so the object
     * passed must also be of that type.
     */
    public UiContentLambda(il0 first, o76 second, int value, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
        this.flags = flags;
    }

    public UiContentLambda(int value, int flags, Function1 first, ChatReceiveMessageUI.TopicUi second, int changed) {
        this.kind = 5;
        this.value = value;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }
}
