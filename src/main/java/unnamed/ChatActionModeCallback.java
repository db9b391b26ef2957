/*
 * On dispose, takes the current ActionMode out of its state, stashes it in actionModeSlot and
 * finishes it, then runs SelectionActionModeKt.invokeOnce with the selection states whether or not
 * a mode was active.
 */
package unnamed;

import android.view.ActionMode;

import com.rentavo.presentation.features.chat.views.chat.SelectionActionModeKt;

public final class ChatActionModeCallback implements ActionModeCallback {
    public final MutableState actionMode;
    public final MutableState actionModeSlot;
    public final MutableState selection;
    public final MutableState selectionRange;

    public ChatActionModeCallback(MutableState actionMode, MutableState actionModeSlot, MutableState selection, MutableState selectionRange) {
        this.actionMode = actionMode;
        this.actionModeSlot = actionModeSlot;
        this.selection = selection;
        this.selectionRange = selectionRange;
    }

    @Override
    public final void dispose() {
        MutableState actionMode = this.actionMode;
        ActionMode value = (ActionMode) actionMode.getValue();
        // Cleared before finish(), so actionMode no longer refers to the mode while it finishes.
        actionMode.setValue(null);
        if (value != null) {
            this.actionModeSlot.setValue(value);
            value.finish();
        }
        SelectionActionModeKt.invokeOnce(this.selection, this.selectionRange);
    }
}
