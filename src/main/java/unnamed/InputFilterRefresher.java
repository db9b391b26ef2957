/*
 * Re-applies the shared text filter to a TextView whose filter list still contains a given filter.
 * The view and the filter are held only through weak references, so this object does not keep
 * either of them from being collected. scheduleRefresh posts this object to the view's handler.
 * run then checks that both references are alive, that the exact filter is still installed and
 * that the view is attached. Only then does it push the filtered text back into the view and
 * restore its selection.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class InputFilterRefresher extends RefreshScheduler implements Runnable {

    public final WeakReference viewRef;
    
    public final WeakReference filterRef;
    
    public InputFilterRefresher(TextView textView, TextViewInputFilter textViewInputFilter) {
        super();
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(textViewInputFilter);
    }

    @Override
    public final void scheduleRefresh() {
        Handler handler;
        TextView textView = (TextView) this.viewRef.get();
        // Nothing is posted if the view has been collected or currently has no handler.
        if (textView != null && (handler = textView.getHandler()) != null) {
            handler.post(this);
        }
    }

    @Override
    public final void run() {
        TextView textView = (TextView) this.viewRef.get();
        InputFilter inputFilter = (InputFilter) this.filterRef.get();
        // If either reference has been cleared, run ends without doing anything.
        if (inputFilter != null && textView != null) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                for (int i = 0; i < filters.length; i++) {
                    // The match is by identity, and the method returns after the first match
                    // whether or not a refresh happened. A view that is no longer attached is
                    // therefore left untouched.
                    if (filters[i] == inputFilter) {
                        if (textView.isAttachedToWindow()) {
                            CharSequence text = textView.getText();
                            TextFilterEngine textFilterEngine = TextFilterEngine.getInstance();
                            int i2 = 0;
                            // Null text is treated as length 0.
                            if (text != null) {
                                i2 = text.length();
                            }
                            CharSequence apply = textFilterEngine.apply(0, i2, 0, text);
                            // This is a reference comparison: if the engine hands back the same
                            // object, nothing changed and setText is skipped.
                            if (text != apply) {
                                // The selection is read from the filtered text before setText and
                                // written back to that same object afterward, and only when it is
                                // Spannable.
                                int selectionStart = Selection.getSelectionStart(apply);
                                int selectionEnd = Selection.getSelectionEnd(apply);
                                textView.setText(apply);
                                if (apply instanceof Spannable) {
                                    Spannable spannable = (Spannable) apply;
                                    // Selection getters return -1 when unset. Both ends
                                    // non-negative restores a range, one non-negative end becomes
                                    // a cursor at that offset, and two negative ends leave the
                                    // selection alone.
                                    if (selectionStart >= 0 && selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                                    } else if (selectionStart >= 0) {
                                        Selection.setSelection(spannable, selectionStart);
                                    } else if (selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionEnd);
                                    }
                                }
                            }
                        }
                        return;
                    }
                }
            }
        }
    }
}
