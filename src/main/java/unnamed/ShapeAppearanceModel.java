/*
 * Describes a shape's outline as four corner treatments, four corner sizes and four edge
 * treatments. The sizes are RectMeasurer objects, so a size can depend on the rectangle it is
 * measured against. The static helpers read the shape from theme attributes into a
 * ShapeAppearanceBuilder, and toBuilder copies an existing model back into one. hasRoundedCorners
 * and isCircle only inspect the current fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel {
    public CornerTreatment bottomLeftCorner;
    public RectMeasurer bottomLeftCornerSize;
    public CornerTreatment bottomRightCorner;
    public RectMeasurer bottomRightCornerSize;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment topEdge;
    public CornerTreatment topLeftCorner;
    public RectMeasurer topLeftCornerSize;
    public CornerTreatment topRightCorner;
    public RectMeasurer topRightCornerSize;

    /**
     * Defaults are rounded corners of zero size and four EdgeTreatment((byte) 0) edges.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new PixelSize(0.0f);
        this.topRightCornerSize = new PixelSize(0.0f);
        this.bottomRightCornerSize = new PixelSize(0.0f);
        this.bottomLeftCornerSize = new PixelSize(0.0f);
        this.topEdge = new EdgeTreatment((byte) 0);
        this.rightEdge = new EdgeTreatment((byte) 0);
        this.bottomEdge = new EdgeTreatment((byte) 0);
        this.leftEdge = new EdgeTreatment((byte) 0);
    }

    /**
     * Leaves all twelve fields null, so isCircle would throw NullPointerException and
     * hasRoundedCorners would return false until they are assigned.
     */
    public ShapeAppearanceModel(int i) {
    }

    /**
     * Corner families and sizes come from a theme built on styleResId.
     */
    public static ShapeAppearanceBuilder createFromStyle(Context context, int styleResId, int overlayResId, PixelSize defaultCornerSize) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, styleResId);
        // An overlay id of 0 means there is no overlay. Any other id is applied with force true,
        // so its values replace those from the base style.
        if (overlayResId != 0) {
            contextThemeWrapper.getTheme().applyStyle(overlayResId, true);
        }
        TypedArray obtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(ShapeAttributes.CORNER_ATTRS);
        try {
            // Index 0 is the family shared by all corners, defaulting to 0. Indices 3, 4, 2 and 1
            // override top-left, top-right, bottom-right and bottom-left, and each falls back to
            // index 0.
            int i = obtainStyledAttributes.getInt(0, 0);
            int i2 = obtainStyledAttributes.getInt(3, i);
            int i3 = obtainStyledAttributes.getInt(4, i);
            int i4 = obtainStyledAttributes.getInt(2, i);
            int i5 = obtainStyledAttributes.getInt(1, i);
            // Index 5 is the shared size and falls back to defaultCornerSize. Indices 8, 9, 7 and
            // 6 give per-corner sizes that fall back to it. If only index 5 holds a dimension, all
            // four corners get that pixel size.
            RectMeasurer readCornerSize = readCornerSize(obtainStyledAttributes, 5, defaultCornerSize);
            RectMeasurer readCornerSize2 = readCornerSize(obtainStyledAttributes, 8, readCornerSize);
            RectMeasurer readCornerSize3 = readCornerSize(obtainStyledAttributes, 9, readCornerSize);
            RectMeasurer readCornerSize4 = readCornerSize(obtainStyledAttributes, 7, readCornerSize);
            RectMeasurer readCornerSize5 = readCornerSize(obtainStyledAttributes, 6, readCornerSize);
            // Only corners and sizes are set here; the edges stay as the builder's constructor
            // leaves them.
            ShapeAppearanceBuilder shapeAppearanceBuilder2 = new ShapeAppearanceBuilder((byte) 1);
            shapeAppearanceBuilder2.topLeftCorner = CornerTreatments.fromFamily(i2);
            shapeAppearanceBuilder2.topLeftCornerSize = readCornerSize2;
            shapeAppearanceBuilder2.topRightCorner = CornerTreatments.fromFamily(i3);
            shapeAppearanceBuilder2.topRightCornerSize = readCornerSize3;
            shapeAppearanceBuilder2.bottomRightCorner = CornerTreatments.fromFamily(i4);
            shapeAppearanceBuilder2.bottomRightCornerSize = readCornerSize4;
            shapeAppearanceBuilder2.bottomLeftCorner = CornerTreatments.fromFamily(i5);
            shapeAppearanceBuilder2.bottomLeftCornerSize = readCornerSize5;
            return shapeAppearanceBuilder2;
        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Reads a style id from index 0 and an overlay id from index 1, and builds the shape from them
     * with a default corner size of zero pixels. Missing attributes give 0.
     */
    public static ShapeAppearanceBuilder fromAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        PixelSize pixelSize = new PixelSize(0.0f);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ShapeAttributes.SHAPE_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // Recycled before createFromStyle obtains its own TypedArray, since only the two ids are
        // needed.
        obtainStyledAttributes.recycle();
        return createFromStyle(context, resourceId, resourceId2, pixelSize);
    }

    /**
     * Returns the fallback unchanged when the attribute is missing or has any type other than
     * dimension or fraction.
     */
    public static RectMeasurer readCornerSize(TypedArray typedArray, int i, RectMeasurer rectMeasurer) {
        TypedValue peekValue = typedArray.peekValue(i);
        if (peekValue != null) {
            int i2 = peekValue.type;
            // Type 5 is TypedValue.TYPE_DIMENSION, which is converted to whole pixels with the
            // resources' display metrics.
            if (i2 == 5) {
                return new PixelSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            // Type 6 is TypedValue.TYPE_FRACTION. With base and pbase both 1, 50% and 50%p each
            // give 0.5, which is kept as a size relative to the measured rectangle.
            if (i2 == 6) {
                return new RelativeCornerSize(peekValue.getFraction(1.0f, 1.0f));
            }
        }
        return rectMeasurer;
    }

    /**
     * Subclasses of RoundedCornerTreatment also count as rounded.
     */
    public final boolean hasRoundedCorners() {
        return (this.topRightCorner instanceof RoundedCornerTreatment) && (this.topLeftCorner instanceof RoundedCornerTreatment) && (this.bottomRightCorner instanceof RoundedCornerTreatment) && (this.bottomLeftCorner instanceof RoundedCornerTreatment);
    }

    public final boolean isCircle(RectF rectF) {
        // Edges must be exactly EdgeTreatment; a subclass fails this test.
        boolean z = this.leftEdge.getClass().equals(EdgeTreatment.class) && this.rightEdge.getClass().equals(EdgeTreatment.class) && this.topEdge.getClass().equals(EdgeTreatment.class) && this.bottomEdge.getClass().equals(EdgeTreatment.class);
        float measure = this.topLeftCornerSize.measure(rectF);
        // All four sizes are measured against the same rectangle and compared with float ==, so
        // relative sizes can match for one rectangle and differ for another.
        boolean sameSizes = this.topRightCornerSize.measure(rectF) == measure && this.bottomLeftCornerSize.measure(rectF) == measure && this.bottomRightCornerSize.measure(rectF) == measure;
        return z && sameSizes && hasRoundedCorners();
    }

    /**
     * Copies references only, so the builder shares the same treatment and size objects as this
     * model.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder();
        shapeAppearanceBuilder.topLeftCorner = this.topLeftCorner;
        shapeAppearanceBuilder.topRightCorner = this.topRightCorner;
        shapeAppearanceBuilder.bottomRightCorner = this.bottomRightCorner;
        shapeAppearanceBuilder.bottomLeftCorner = this.bottomLeftCorner;
        shapeAppearanceBuilder.topLeftCornerSize = this.topLeftCornerSize;
        shapeAppearanceBuilder.topRightCornerSize = this.topRightCornerSize;
        shapeAppearanceBuilder.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeAppearanceBuilder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shapeAppearanceBuilder.topEdge = this.topEdge;
        shapeAppearanceBuilder.rightEdge = this.rightEdge;
        shapeAppearanceBuilder.bottomEdge = this.bottomEdge;
        shapeAppearanceBuilder.leftEdge = this.leftEdge;
        return shapeAppearanceBuilder;
    }

    @Override
    public final String toString() {
        // Only the four corner sizes are printed, in the order top-left, top-right, bottom-right,
        // bottom-left; treatments and edges are left out.
        return "[" + this.topLeftCornerSize + ", " + this.topRightCornerSize + ", " + this.bottomRightCornerSize + ", " + this.bottomLeftCornerSize + "]";
    }
}
