/*
 * Collects subtitle cue settings in public mutable fields and turns them into a SubtitleCue with
 * build(). The constructor starts the float settings at -Float.MAX_VALUE and the int type and
 * anchor settings at Integer.MIN_VALUE. build() passes each current value on unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {

    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public int textSizeType;
    public float textSize;
    public float bitmapHeight;
    /**
     * These three fields are final and set only in the constructor, so every built cue gets the
     * same values for them.
     */
    public final float defaultLineSize;
    public final boolean hasWindowColor;
    public final int windowColor;
    public int verticalType;
    /**
     * The constructor never assigns this field, so it keeps the language default of 0.0f until a
     * caller sets it.
     */
    public float shearDegrees;

    public CueBuilder() {
        this.text = null;
        this.bitmap = null;
        this.textAlignment = null;
        this.multiRowAlignment = null;
        this.line = -3.4028235E38f;
        this.lineType = Integer.MIN_VALUE;
        this.lineAnchor = Integer.MIN_VALUE;
        this.position = -3.4028235E38f;
        this.positionAnchor = Integer.MIN_VALUE;
        this.textSizeType = Integer.MIN_VALUE;
        this.textSize = -3.4028235E38f;
        this.bitmapHeight = -3.4028235E38f;

        this.defaultLineSize = -3.4028235E38f;
        this.hasWindowColor = false;

        this.windowColor = -16777216;
        this.verticalType = Integer.MIN_VALUE;
    }
    
    public final SubtitleCue build() {
        CharSequence charSequence = this.text;
        Layout.Alignment alignment = this.textAlignment;
        Layout.Alignment alignment2 = this.multiRowAlignment;
        Bitmap bitmap = this.bitmap;
        float f = this.line;
        int i = this.lineType;
        int i2 = this.lineAnchor;
        float f2 = this.position;
        int i3 = this.positionAnchor;
        int i4 = this.textSizeType;
        float f3 = this.textSize;
        float f4 = this.bitmapHeight;
        int i5 = this.verticalType;
        float f5 = this.shearDegrees;
        float f6 = this.defaultLineSize;
        // Each call makes a new SubtitleCue from the fields as they are now, so the builder can be
        // changed and built again; the last argument is always 0.
        return new SubtitleCue(charSequence, alignment, alignment2, bitmap, f, i, i2, f2, i3, i4, f3, f4, f6, this.hasWindowColor, this.windowColor, i5, f5, 0);
    }
}
