/*
 * Input filter that sends typed text through the shared TextProcessor once the processor is ready.
 * Until then it registers a refresher tied to the text view so the text can be processed later.
 * The processor's state picks the path: 0 or 3 registers, 1 processes, and any other value passes
 * the input through.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextViewInputFilter implements InputFilter {
    public InputFilterRefresher listener;
    public final TextView textView;

    public TextViewInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextProcessor instance;
        // In a layout editor preview the text passes through untouched.
        if (this.textView.isInEditMode()) {
            return source;
        }
        int state = TextProcessor.getInstance().getState();
        InputFilterRefresher inputFilterRefresher = null;
        if (state != 0 && state != 3) {
            if (state != 1) {
                return source;
            }
            // Skips null input, and the case where the view's own full text is being set into an
            // empty field.
            if ((dend == 0 && dstart == 0 && dest.length() == 0 && source == this.textView.getText()) || source == null) {
                return source;
            }
            if (!(start == 0 && end == source.length())) {
                source = source.subSequence(start, end);
            }
            return TextProcessor.getInstance().process(0, source.length(), 0, source);
        }
        instance = TextProcessor.getInstance();
        // The refresher is created once and cached, so later calls register the same instance.
        InputFilterRefresher inputFilterRefresher2 = this.listener;
        if (inputFilterRefresher2 != null) {
            inputFilterRefresher = inputFilterRefresher2;
        } else {
            inputFilterRefresher = new InputFilterRefresher(this.textView, this);
            this.listener = inputFilterRefresher;
        }
        instance.register(inputFilterRefresher);
        return source;
    }
}
