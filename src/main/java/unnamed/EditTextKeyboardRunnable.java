/*
 * Once emoji support initializes, posts itself to the EditText's own handler, and when run
 * reprocesses that field's text. The weak reference lets the field be collected; a collected
 * field, or one without a handler, gets no post.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EditTextKeyboardRunnable extends EmojiInitCallback implements Runnable {
    public final WeakReference editText;

    public EditTextKeyboardRunnable(EditText editText) {
        this.editText = new WeakReference(editText);
    }

    @Override // unnamed.EmojiInitCallback
    public final void onInitialized() {
        EditText editText = (EditText) this.editText.get();
        if (editText == null) {
            return;
        }
        Handler handler = editText.getHandler();
        if (handler != null) {
            handler.post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        EmojiTextWatcher.reprocessWithSelection((EditText) this.editText.get(), 1);
    }
}
