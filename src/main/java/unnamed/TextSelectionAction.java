/*
 * Runs one of three actions on a shared selection state, chosen by a byte. Action 0 returns the
 * negation of B, action 1 selects the whole text, and any other value calls the optional g
 * callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextSelectionAction implements Function0 {
    public final byte action;
    public final androidx.compose.foundation.text.selection.f selectionState;

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return Boolean.valueOf(!this.selectionState.B);
            case 1:
                // The packed range runs from 0 to the current text length, so the selection spans
                // the whole text.
                TextEditValue selectAllValue = androidx.compose.foundation.text.selection.f.b(this.selectionState.m().a, ComposeHelpers.packRange(0, this.selectionState.m().a.b.length()));
                // c receives the new value before the selection fields are updated from it.
                this.selectionState.c.invoke(selectAllValue);
                long selection = selectAllValue.selection;
                this.selectionState.w = new SelectionOffset(selection);
                this.selectionState.u = TextEditValue.copy(this.selectionState.u, null, selection, 5);
                this.selectionState.e(true);
                return Unit.INSTANCE;
            default:
                Function0 callback = this.selectionState.g;
                // When g is null this does nothing but still returns Unit.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public TextSelectionAction(androidx.compose.foundation.text.selection.f selectionState, byte action) {
        this.action = action;
        this.selectionState = selectionState;
    }
}
