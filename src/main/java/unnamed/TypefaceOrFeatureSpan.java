/*
 * Applies one text attribute to a paint, picked by a kind byte: kind 0 sets font feature settings
 * from a String value, and any other kind sets a Typeface value. Drawing and measuring apply the
 * same change, so measured text matches drawn text.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceOrFeatureSpan extends MetricAffectingSpan {
    public final byte kind;
    public final Object value;

    public TypefaceOrFeatureSpan(Object obj, byte b) {
        this.kind = b;
        this.value = obj;
    }

    public final void updateDrawState(TextPaint textPaint) {
        byte b = this.kind;
        Object obj = this.value;
        // The value is cast to the type expected by the kind, so a mismatched value throws
        // ClassCastException here.
        switch (b) {
            case 0:
                textPaint.setFontFeatureSettings((String) obj);
                return;
            default:
                textPaint.setTypeface((Typeface) obj);
                return;
        }
    }

    public final void updateMeasureState(TextPaint textPaint) {
        byte b = this.kind;
        Object obj = this.value;
        switch (b) {
            case 0:
                textPaint.setFontFeatureSettings((String) obj);
                return;
            default:
                textPaint.setTypeface((Typeface) obj);
                return;
        }
    }
}
