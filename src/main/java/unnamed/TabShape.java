/*
 * Builds a rectangle outline with a rounded notch cut into the middle of its top edge. The path
 * runs as a line to the notch, a quarter-circle fillet of cornerRadius, a half-circle of tabRadius
 * dipping into the shape, a second fillet, then the rest of the rectangle. size packs the width's
 * float bits in its high 32 bits and the height's in its low 32 bits.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import androidx.compose.ui.unit.LayoutDirection;

public final class TabShape implements OutlineShape {

    public final float cornerRadius;
    public final float tabRadius;

    public TabShape(final float tabRadius, final float cornerRadius) {
        super();
        this.tabRadius = tabRadius;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final AppUtils3 createOutline(final long size, final LayoutDirection layoutDirection, final Density2 density) {
        // Both arguments are only null-checked; the outline depends on size alone.
        layoutDirection.getClass();
        density.getClass();
        final GraphicsPath shapePath = PathFactory.create();
        final Path internalPath = shapePath.path;
        shapePath.reset();
        shapePath.lineTo(Float.intBitsToFloat((int) (size >> 32)) / 2.0f - this.tabRadius - this.cornerRadius, 0.0f);
        final float n2 = Float.intBitsToFloat((int) (size >> 32)) / 2.0f;
        final float tabRadius = this.tabRadius;
        final float cornerRadius = this.cornerRadius;
        final float n3 = n2 - tabRadius - cornerRadius - cornerRadius;
        final float n4 = Float.intBitsToFloat((int) (size >> 32)) / 2.0f - this.tabRadius;
        final float cornerRadius2 = this.cornerRadius;
        final float n5 = cornerRadius2 + cornerRadius2;
        RectF rect;
        // One RectF stored on the path is created on first use and overwritten before every arc.
        if (shapePath.rect == null) {
            rect = (shapePath.rect = new RectF());
        }
        else {
            rect = shapePath.rect;
        }
        // Take width 200, tabRadius 20 and cornerRadius 5: this box is (70, 0, 80, 10), so the arc
        // runs from (75, 0) down to (80, 5).
        rect.set(n3,0f,n4,n5);
        internalPath.arcTo(shapePath.rect, -90.0f, 90.0f, false);
        final float n6 = Float.intBitsToFloat((int)(size >> 32)) / 2.0f - this.tabRadius;
        final float n7 = -this.tabRadius + this.cornerRadius;
        final float n8 = Float.intBitsToFloat((int)(size >> 32)) / 2.0f + this.tabRadius;
        final float n9 = this.tabRadius + this.cornerRadius;
        RectF rect2;
        if (shapePath.rect == null) {
            rect2 = (shapePath.rect = new RectF());
        }
        else {
            rect2 = shapePath.rect;
        }
        // This circle is centred at (width/2, cornerRadius) with radius tabRadius; in the example
        // it is (80, -15, 120, 25), sweeping -180 from (80, 5) through (100, 25) to (120, 5).
        rect2.set(n6, n7, n8, n9);
        internalPath.arcTo(shapePath.rect, 180.0f, -180.0f, false);
        final float n10 = Float.intBitsToFloat((int)(size >> 32)) / 2.0f + this.tabRadius;
        final float n11 = Float.intBitsToFloat((int)(size >> 32)) / 2.0f + this.tabRadius + this.cornerRadius + this.cornerRadius;
        final float n12 = 0.0f + this.cornerRadius + this.cornerRadius;
        RectF rect3;
        if (shapePath.rect == null) {
            rect3 = (shapePath.rect = new RectF());
        }
        else {
            rect3 = shapePath.rect;
        }
        // Mirror fillet: (120, 0, 130, 10) in the example, ending at (125, 0) back on the top
        // edge.
        rect3.set(n10, 0.0f, n11, n12);
        internalPath.arcTo(shapePath.rect, 180.0f, 90.0f, false);
        shapePath.lineTo(Float.intBitsToFloat((int)(size >> 32)), 0.0f);
        shapePath.lineTo(Float.intBitsToFloat((int)(size >> 32)), Float.intBitsToFloat((int)(0xFFFFFFFFL & size)));
        shapePath.lineTo(0.0f, Float.intBitsToFloat((int)(0xFFFFFFFFL & size)));
        shapePath.close();
        return new PathOutline(shapePath);
    }
}
