/*
 * Measure scope that takes its density, font scale and every unit conversion from a wrapped
 * LayoutDirectionProvider. It answers getLayoutDirection with its own stored direction. It also
 * implements layout itself, clamping and range-checking the size before wrapping it in a
 * FixedLayoutResult.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LayoutDirectionDensityDelegate implements MeasureScopeBase, LayoutDirectionProvider {

    public final LayoutDirectionProvider density;
    public final LayoutDirection layoutDirection;

    public LayoutDirectionDensityDelegate(LayoutDirectionProvider density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final long dpSizeToSize(long size) {
        return density.dpSizeToSize(size);
    }

    @Override
    public final float spToPx(long sp) {
        return density.spToPx(sp);
    }

    @Override
    public final float spToDp(long unit) {
        return density.spToDp(unit);
    }

    @Override
    public final long intToSp(int px) {
        return density.intToSp(px);
    }

    @Override
    public final long floatToSp(float dp) {
        return density.floatToSp(dp);
    }

    @Override
    public final float intToDp(int px) {
        return density.intToDp(px);
    }

    @Override
    public final float getDensity() {
        return density.getDensity();
    }

    @Override
    public final float toPx(float px) {
        return density.toPx(px);
    }

    /**
     * This is the only member not forwarded. shouldMirrorLayout still asks the wrapped provider,
     * so its answer is not derived from this direction.
     */
    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return density.getFontScale();
    }

    @Override
    public final boolean shouldMirrorLayout() {
        return density.shouldMirrorLayout();
    }

    @Override
    public final float floatToDp(float dp) {
        return density.floatToDp(dp);
    }

    @Override
    public final int roundSpToPx(long sp) {
        return density.roundSpToPx(sp);
    }

    @Override
    public final LayoutResult layout(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 graphicsLayerBlock) {
        // Negative sizes are clamped to 0 before the range check, so a width of -5 becomes 0 and
        // passes.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // ~0xffffff keeps bits 24 to 31, so after clamping a nonzero result means a value above
        // 16777215; a height of 20000000 is reported, for example. The result is then built from
        // the clamped sizes, the alignment lines and the placement block.
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            ErrorReporter.reportError("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new FixedLayoutResult(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final long dpToSp(float f) {
        return density.dpToSp(f);
    }

    @Override
    public final long sizeToDpSize(long sp) {
        return density.sizeToDpSize(sp);
    }

    @Override
    public final int roundToPx(float px) {
        return density.roundToPx(px);
    }
}
