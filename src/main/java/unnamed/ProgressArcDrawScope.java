/*
 * Draw callback for a circular progress indicator. It rotates the canvas around its center by the
 * start offset plus the rotation, then draws the track over the part of the circle that progress
 * does not cover, leaving a gap on each side. It then draws the progress arc from 0 degrees and
 * finally restores the canvas.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressArcDrawScope implements Function1 {
    public final ValueState sweepState;
    public final byte reversed;
    public final float baseSweep;
    public final float extraSweep;
    public final ValueState startOffsetState;
    public final ValueState rotationState;
    public final long trackColor;
    public final StrokeStyle stroke;
    public final long arcColor;

    public ProgressArcDrawScope(AnimatedValueState sweepState, int reversed, float baseSweep, float extraSweep, AnimatedValueState startOffsetState, AnimatedValueState rotationState, long trackColor, StrokeStyle stroke, long arcColor) {
        this.sweepState = sweepState;
        this.reversed = (byte) reversed;
        this.baseSweep = baseSweep;
        this.extraSweep = extraSweep;
        this.startOffsetState = startOffsetState;
        this.rotationState = rotationState;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.arcColor = arcColor;
    }

    @Override
    public final Object invoke(Object drawScope) {
        long trackColor = this.trackColor;
        StrokeStyle strokeDef = this.stroke;
        long arcColor = this.arcColor;
        DrawingScope asc = (DrawingScope) drawScope;
        // The state holds a fraction, so a value of 0.25 gives a 90 degree sweep.
        float sweep = ((Number) this.sweepState.getValue()).floatValue() * 360.0f;
        float arcLength = this.baseSweep;
        // the extra length only applies when the area is not taller than wide
        if ((this.reversed != 0) && !(Float.intBitsToFloat((int) (asc.getSize() & 4294967295L)) > Float.intBitsToFloat((int) (asc.getSize() >> 32)))) {
            arcLength = arcLength + this.extraSweep;
        }
        // Converts a gap length into degrees of a circle whose diameter is the width in dp. For
        // example, a width of 100 dp and a length of 10 give 10 / 314.16 * 360, about 11.46
        // degrees.
        float gapSweep = (arcLength / (float) (asc.toDp(Float.intBitsToFloat((int) (asc.getSize() >> 32))) * 3.141592653589793d)) * 360.0f;
        float rotation = ((Number) this.startOffsetState.getValue()).floatValue() + ((Number) this.rotationState.getValue()).floatValue();
        long center = asc.getCenter();
        VariantHolder holder = asc.getDrawContext();
        long previousSize = holder.getPosition();
        holder.getTimeline().save();
        try {
            ((TransformController) holder.primary).rotate(center, rotation);
            // The gap is capped at the sweep, so small progress keeps a small gap. With a sweep of
            // 90 and a gap of 11.46, the track starts at 101.46 and spans 247.08 degrees, leaving
            // 11.46 degrees on each side of the progress arc.
            ProgressArcs.drawArc(asc, Math.min(sweep, gapSweep) + sweep, 360.0f - sweep - Math.min(sweep, gapSweep) * 2.0f, trackColor, strokeDef);
            ProgressArcs.drawArc(asc, 0.0f, sweep, arcColor, strokeDef);
        } finally {
            // Runs in finally, so the save above is always matched even if drawing throws.
            StringUtils2.restoreCanvas(holder, previousSize);
        }
        return Unit.INSTANCE;
    }
}
