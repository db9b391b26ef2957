/*
 * Runs emoji processing on text typed into an EditText. When EmojiSupport reports load state 1,
 * onTextChanged processes just the inserted range. For states 0 and 3 it instead registers a
 * runnable tied to the EditText as an init callback. The static reprocessWithSelection processes
 * the whole text and then puts the selection back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {

    public final EditText editText;
    public boolean enabled;
    public EditTextKeyboardRunnable keyboardRunnable;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        // Nothing is done in edit mode, when disabled, before EmojiSupport is configured, when the
        // text shrank (before greater than count), or for non-Spannable text.
        if (editText.isInEditMode() || !this.enabled || !EmojiSupport.isConfigured() || before > count || !(charSequence instanceof Spannable)) {
            return;
        }
        EmojiSupport emojiSupport = EmojiSupport.get();
        int loadState = emojiSupport.getLoadState();
        if (loadState != 0) {
            if (loadState != 1) {
                if (loadState != 3) {
                    return;
                }
            } else {
                // Only the changed range is processed: typing 2 characters at offset 5 gives
                // process(5, 7, 0, text).
                emojiSupport.process(start, count + start, 0, (Spannable) charSequence);
                return;
            }
        }
        // The runnable is created on first need and reused for later registrations.
        if (this.keyboardRunnable == null) {
            this.keyboardRunnable = new EditTextKeyboardRunnable(editText);
        }
        EmojiSupport.get().registerInitCallback(this.keyboardRunnable);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    public static void reprocessWithSelection(EditText editText, int processorReason) {
        if (processorReason == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiSupport.get().process(0, editableText == null ? 0 : editableText.length(), 0, editableText);
            // Restores the selection read before processing: both ends if both are non-negative,
            // otherwise whichever single end is.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }
}
