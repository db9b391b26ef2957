/*
 * Draws a rectangle filled with a sweep gradient when invoked with a DrawingScope. The stored
 * bounds are first adjusted with UiUtils2.inflatePadding. The gradient is centred on the resulting
 * rectangle, and an optional blur and rotation are applied to the paint and shader before drawing
 * on the scope's canvas.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SweepGradientDrawer implements Function1 {

    public final List colors;

    public final OffsetEdges bounds;

    public final float blurRadius;

    public final float rotation;

    public SweepGradientDrawer(List colors, OffsetEdges bounds, float blurRadius, float rotation) {
        this.colors = colors;
        this.bounds = bounds;
        this.blurRadius = blurRadius;
        this.rotation = rotation;
    }

    @Override
    public final Object invoke(Object invoker) {
        DrawingScope scope = (DrawingScope) invoker;
        scope.getClass();

        List colors = this.colors;
        // With no colors nothing is drawn and the scope is left untouched.
        if (colors.isEmpty()) {
            return Unit.INSTANCE;
        }

        DrawingCanvas canvas = scope.getDrawContext().getCanvas();

        OffsetEdges bounds = UiUtils2.inflatePadding(scope, this.bounds);
        Comparable bottom = bounds.bottom;
        Comparable top = bounds.top;
        Comparable right = bounds.right;
        Comparable left = bounds.left;

        PaintHolder paintHolder = CloseableUtil.newPaint();

        Paint paint = (Paint) paintHolder.paint;
        paint.setAntiAlias(true);
        float blurRadius = this.blurRadius;
        // The blur radius is converted to pixels by the scope; a radius equal to zero adds no mask
        // filter.
        if (!DimensionValue.areEqual(blurRadius, 0.0f)) {
            paint.setMaskFilter(new BlurMaskFilter(scope.toPx(blurRadius), BlurMaskFilter.Blur.NORMAL));
        }

        ArrayList intColors = new ArrayList(CollectionUtils.collectionSizeOrDefault(colors, 10));
        for (Iterator<ColorValue2> it = colors.iterator(); it.hasNext(); ) {
            ColorValue2 color = it.next();
            intColors.add(UiUtils.toIntBits((color).value));
        }
        int[] colorsArray = CollectionsKt.toIntArray(intColors);

        // Midpoints of the edges: left 0, right 100, top 20 and bottom 60 give a centre of (50,
        // 40).
        float centerX = (((Number) right).floatValue() + ((Number) left).floatValue()) / 2;
        float centerY = (((Number) bottom).floatValue() + ((Number) top).floatValue()) / 2;

        // Android's SweepGradient expects at least two colors; passing null positions spreads them
        // evenly around the centre.
        Shader shader = new SweepGradient(centerX, centerY, colorsArray, null);

        float rotation = this.rotation;
        if (rotation != 0.0F) {
            Matrix matrix = new Matrix();
            // Matrix.setRotate takes degrees and turns the shader about the same centre, so the
            // sweep's start angle moves while the rectangle stays put.
            matrix.setRotate(rotation, centerX, centerY);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        // Fills the rectangle from (left, top) to (right, bottom) with the gradient paint.
        canvas.drawRect(new Offset2(((Number) left).floatValue(), ((Number) top).floatValue(),
                ((Number) right).floatValue(), ((Number) bottom).floatValue()), paintHolder);

        return Unit.INSTANCE;
    }
}
