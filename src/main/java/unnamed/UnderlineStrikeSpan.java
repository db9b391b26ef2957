/*
 * Character style that sets underline and strike-through on a TextPaint to two fixed values.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle {
    public final boolean underline;
    public final boolean strikeThrough;

    public UnderlineStrikeSpan(boolean underline, boolean strikeThrough) {
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // Both flags are set on every draw, so false clears an underline or strike-through already
        // on the paint.
        tp.setUnderlineText(this.underline);
        tp.setStrikeThruText(this.strikeThrough);
    }
}
