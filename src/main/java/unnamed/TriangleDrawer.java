/*
 * Draws a triangle figure into the given draw scope. It first draws three nested equilateral
 * outlines at full, three-quarter and half size, the outer one with a gradient brush. Next come
 * dashed guides from the inset vertices to the centroid, and finally the triangle drawn by
 * AppUtils4.drawTriangle. When filled is set, that last drawing is moved to the inset vertex
 * position and scaled by the strokeWidth field, which acts as a scale factor rather than a line
 * width.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.PointF;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TriangleDrawer implements Function1 {
    public final boolean filled;
    public final Scale scale;
    public final List colors;
    public final float strokeWidth;

    public TriangleDrawer(boolean filled, Scale scale, List colors, float strokeWidth) {
        this.filled = filled;
        this.scale = scale;
        this.colors = colors;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Scale scale = this.scale;
        float factor = this.strokeWidth;
        drawScope.getClass();
        float lineWidth = drawScope.n0(2.0f);
        float side = SizeUtils.minDimension(drawScope.g());
        // Equilateral triangle with its apex on the top edge: side 100 gives height 100 × √3 / 2 ≈
        // 86.6, so the vertices are (0, 86.6), (50, 0) and (100, 86.6).
        PointF left = new PointF(0.0f, (float) ((Math.sqrt(3.0d) * ((double) side)) / ((double) 2.0f)));
        PointF top = new PointF(side / 2.0f, 0.0f);
        PointF right = new PointF(side, left.y);
        TriangleVertex triangle = new TriangleVertex(left, top, right);
        for (int i = 0; i < 3; i++) {
            // i = 0, 1 and 2 give scales of 1.0, 0.75 and 0.5.
            Scale levelScale = new Scale(1.0f - (i * 0.25f), 1.0f - (i * 0.25f), 1.0f - (i * 0.25f));
            TriangleVertex scaled = PainterResolver.scale(triangle, levelScale);
            if (i == 0) {
                is path = scaled.toPath();
                StrokeStyle strokeStyle = new StrokeStyle(lineWidth, 0.0f, 0, 0, null, 30);
                List list = this.colors;
                list.getClass();
                long zeroBits = Float.floatToRawIntBits(0.0f);
                int sideBits = Float.floatToRawIntBits(side);
                // Offsets pack x into the high 32 bits and y into the low 32, with the mask
                // stopping sign extension; the gradient runs from (0, side) to (side, 0),
                // bottom-left to top-right.
                long end = ((long) Float.floatToRawIntBits(side) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                DrawScope.h0(drawScope, path, new GradientBrush(list, null, (zeroBits << 32) | (sideBits & 4294967295L), end), 0.0f, strokeStyle, 52);
            } else {
                DrawScope.H0(drawScope, scaled.toPath(), ColorConstants.outlineColor, 0.0f, new StrokeStyle(lineWidth, 0.0f, 0, 0, null, 30), 52);
            }
        }
        DashEffectHolder dashEffectHolder = new DashEffectHolder(new DashPathEffect(new float[]{10.0f, 10.0f}, 10.0f));
        long center = PainterResolver.toOffset(triangle.centroid());
        // Dashed guides run from each vertex, moved inwards by the line width, to the centroid.
        for (PointF point : (List<PointF>) ListUtils.listOf(new PointF[]{PainterResolver.plus(PainterResolver.minus(left, 0.0f, lineWidth, 1), lineWidth, 0.0f, 2), PainterResolver.plus(top, 0.0f, lineWidth, 1), PainterResolver.minus(PainterResolver.minus(triangle.third, 0.0f, lineWidth, 1), lineWidth, 0.0f, 2)})) {
            DrawScope.K0(drawScope, ColorConstants.dashColor, PainterResolver.toOffset(point), center, lineWidth, 0, dashEffectHolder, 464);
        }
        if (this.filled) {
            DrawingCanvas canvas = drawScope.r0().getCanvas();
            // The finally blocks undo the translate, the scale and the saves in reverse order,
            // even if drawing throws.
            try {
                canvas.save();
                // The origin moves to the same inset points that the dashed guides start from.
                float x = PainterResolver.plus(PainterResolver.minus(left, 0.0f, lineWidth, 1), lineWidth, 0.0f, 2).x;
                float y = PainterResolver.plus(top, 0.0f, lineWidth, 1).y;
                ((qxa) drawScope.r0().transform).translate(x, y);
                try {
                    jna drawState = drawScope.r0();
                    long size = drawState.getSize();
                    drawState.getCanvas().save();
                    try {
                        ((qxa) drawState.transform).scale(factor, factor, 0L);
                        AppUtils4.drawTriangle(drawScope, triangle, scale, lineWidth);
                    } finally {
                        drawState.getCanvas().restore();
                        // The size read before scaling is put back along with the canvas state.
                        drawState.setSize(size);
                    }
                } finally {
                    ((qxa) drawScope.r0().transform).translate(-x, -y);
                }
            } finally {
                canvas.restore();
            }
        } else {
            // Without filled the triangle is drawn in place, and strokeWidth has no effect.
            AppUtils4.drawTriangle(drawScope, triangle, scale, lineWidth);
        }
        return Unit.INSTANCE;
    }
}
