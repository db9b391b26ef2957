/*
 * Draw callback that receives a DrawScope and paints shapes in shadowColor. The kind byte set by
 * the chosen constructor decides which branch invoke takes, and each call returns Unit.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 draws rounded rectangles and kind 1 fills a single rectangle. shadowRadiusDp holds a
 * Function0 or an OffsetEdges to match the kind.
 */
public final class ShapeLambda implements Function1 {
    public final byte kind;
    /**
     * In kind 0 this caps each rectangle's corner radius; in kind 1 it is passed to
     * createShadowPaint.
     */
    public final float radius;
    public final long shadowColor;
    public final Object shadowRadiusDp;

    public ShapeLambda(float f, long j, OffsetEdges offsetEdges) {
        this.kind = (byte) 1;
        this.radius = f;
        this.shadowColor = j;
        this.shadowRadiusDp = offsetEdges;
    }

    public ShapeLambda(Function0 function0, float f, long j) {
        this.kind = (byte) 0;
        this.shadowRadiusDp = function0;
        this.radius = f;
        this.shadowColor = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.kind;
        float f = this.radius;
        Object obj2 = this.shadowRadiusDp;
        switch (b) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                drawScope.getClass();
                // The supplier is called on each invoke, so the set of rectangles can change
                // between draws without rebuilding this object.
                Iterator it = ((Iterable) ((Function0) obj2).invoke()).iterator();
                while (it.hasNext()) {
                    Offset2 offset2 = (Offset2) it.next();
                    float width = offset2.right - offset2.left - 0.0f;
                    // Rectangles 0.5 wide or narrower are skipped.
                    if (width > 0.5f) {
                        // The corner radius is capped at half the shorter side. For radius 12 on a
                        // 20 by 10 rectangle this gives min(12, 10, 5) = 5.
                        float min = Math.min(f, Math.min(width / 2, (offset2.bottom - offset2.top) / 2));
                        DrawScope.drawRoundRectDefault(drawScope, RoundRectFactory.fromRect(offset2, min, 0.0f), this.shadowColor, 0.0f, null, 60);
                    }
                }
                return Unit.INSTANCE;
            default:
                DrawScope drawScope2 = (DrawScope) obj;
                drawScope2.getClass();
                // Kind 1 draws straight onto the underlying canvas. It uses a paint built from the
                // radius and color, over the edges expanded by inflatePadding, and reads the edge
                // values as Numbers before unboxing them to floats.
                Canvas2 r = drawScope2.getDrawContext().getCanvas();
                PaintHolder createShadowPaint = GradientUtils.createShadowPaint(drawScope2, f, this.shadowColor);
                OffsetEdges inflatePadding = GradientUtils.inflatePadding(drawScope2, (OffsetEdges) obj2);
                r.drawRect(new Offset2(((Number) inflatePadding.left).floatValue(), ((Number) inflatePadding.top).floatValue(), ((Number) inflatePadding.right).floatValue(), ((Number) inflatePadding.bottom).floatValue()), createShadowPaint);
                return Unit.INSTANCE;
        }
    }
}
