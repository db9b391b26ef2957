/*
 * A one-argument callback whose behaviour is chosen by kind, with each kind reading the stored
 * scale and a target of a different type. Kind 0 turns a supplied number into a packed value, and
 * kind 1 draws a horizontal progress bar. Kind 2 fills the area with a gradient at an angle, and
 * any other kind advances a countdown from a time value. The list constructor always makes kind 2;
 * the other constructor sets any kind.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModifierLambda implements Function1 {
    public final byte kind;
    public final float scale;
    public final Object target;

    public ModifierLambda(float f, List list) {
        this.kind = 2;
        this.scale = f;
        this.target = list;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = 0.0f;
        byte kind2 = this.kind;
        float f2 = this.scale;
        Object obj2 = this.target;
        switch (kind2) {
            case 0:
                Function0 function0 = (Function0) obj2;
                ((DensityInfo) obj).getClass();
                // The block's number is multiplied by scale, truncated to an int and shifted into
                // the upper 32 bits, leaving the lower half zero; for example, 2.5 times 10 gives
                // 25, stored as 25L << 32.
                return new ColorValue((long) (int) (((Number) function0.invoke()).floatValue() * f2) << 32);
            case 1:
                BarChartStyle barChartStyle = (BarChartStyle) obj2;
                DrawScope drawScope = (DrawScope) obj;
                drawScope.getClass();
                float strokePx = drawScope.toPx(barChartStyle.strokeWidth);
                long g = drawScope.getSize();
                // Sizes and offsets are packed with the x float's raw bits in the upper 32 bits
                // and y's bits in the lower 32.
                float intBitsToFloat = Float.intBitsToFloat((int) (g >> 32));
                long g2 = drawScope.getSize();
                float intBitsToFloat2 = Float.intBitsToFloat((int) (g2 & 4294967295L)) / 2.0f;
                // The track runs across the full width at half the height; a 200 by 40 area gives
                // a line from (0, 20) to (200, 20).
                DrawScope.drawLine(drawScope, barChartStyle.trackColor, (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(intBitsToFloat2)) & 4294967295L), (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32) | (((long) Float.floatToRawIntBits(intBitsToFloat2)) & 4294967295L), strokePx, 1, null, 480);
                // The progress line is drawn over the track only for a positive scale, and it ends
                // at width times scale, so scale 0.25 on a width of 200 ends at x 50.
                if (f2 > 0.0f) {
                    DrawScope.drawLine(drawScope, barChartStyle.progressColor, (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(intBitsToFloat2)) & 4294967295L), (((long) Float.floatToRawIntBits(intBitsToFloat * f2)) << 32) | (((long) Float.floatToRawIntBits(intBitsToFloat2)) & 4294967295L), strokePx, 1, null, 480);
                }
                return Unit.INSTANCE;
            case 2:
                List list = (List) obj2;
                DrawScope drawScope2 = (DrawScope) obj;
                drawScope2.getClass();
                // Here the scale is an angle in degrees, converted to radians.
                double radians = f2 / 180.0f * 3.141592653589793;
                float cos = (float) Math.cos(radians);
                float sin = (float) Math.sin(radians);
                // Half of the diagonal of the drawing area.
                float radius = (float) Math.sqrt((float) Math.pow(Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)), 2.0d) + (float) Math.pow(Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L)), 2.0d)) / 2.0f;
                // The raw end point is the center moved by the radius along the angle, so it lies
                // on the circle through the corners.
                long e = OffsetMath.plus(drawScope2.getCenter(), (((long) Float.floatToRawIntBits(cos * radius)) << 32) | (((long) Float.floatToRawIntBits(sin * radius)) & 4294967295L));
                float intBitsToFloat4 = Float.intBitsToFloat((int) (e >> 32));
                // The end x is clamped to the range 0 to width.
                float endX = Math.min(intBitsToFloat4 < 0.0f ? 0.0f : intBitsToFloat4, Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)));
                float intBitsToFloat5 = Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L));
                float intBitsToFloat6 = Float.intBitsToFloat((int) (e & 4294967295L));
                // The end y is clamped to 0 to height and then flipped, so positive angles point
                // upward on screen. For a 100 by 100 area at 0 degrees, the radius is about 70.7,
                // the raw point is (120.7, 50) and the end becomes (100, 50); at 90 degrees, it
                // becomes (50, 0).
                float endY = intBitsToFloat5 - Math.min(!(intBitsToFloat6 < 0.0f) ? intBitsToFloat6 : f, Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L)));
                long endBits = Float.floatToRawIntBits(endX);
                long end = (((long) Float.floatToRawIntBits(endY)) & 4294967295L) | (endBits << 32);
                float width = Float.intBitsToFloat((int) (drawScope2.getSize() >> 32));
                float height = Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L));
                long widthBits = Float.floatToRawIntBits(width);
                // The start is (width, height) minus the end, which is the end reflected through
                // the center, so the 0-degree case runs from (0, 50) to (100, 50).
                long start = OffsetMath.minus((((long) Float.floatToRawIntBits(height)) & 4294967295L) | (widthBits << 32), end);
                // The gradient rectangle covers the whole drawing area from the origin.
                DrawScope.drawRect(drawScope2, new GradientBrush(list, null, start, end), 0L, drawScope2.getSize(), 0.0f, null, 0, 122);
                return Unit.INSTANCE;
            default:
                CountdownHolder countdownHolder2 = (CountdownHolder) obj2;
                long longValue = ((Long) obj).longValue();
                // The argument is a Long time value, and nothing happens while the holder reports
                // stopped.
                boolean stopped = countdownHolder2.isStopped();
                LongState startTime = countdownHolder2.startTime;
                if (!stopped) {
                    // Long.MIN_VALUE marks a start time that is not yet set, so the first call
                    // records its time as the start and flags the controller as running.
                    if (startTime.getValue() == Long.MIN_VALUE) {
                        startTime.setValue(longValue);
                        ((MutableValueState) countdownHolder2.controller.isRunning).setValue(Boolean.TRUE);
                    }
                    long h = longValue - startTime.getValue();
                    // A nonzero scale divides the elapsed time and rounds it: start 1000, time
                    // 3000 and scale 2 give 1000. A zero scale skips the division and tells update
                    // so through its second argument.
                    if (f2 != 0.0f) {
                        h = MathUtil.roundToLong(((double) h) / ((double) f2));
                    }
                    // The play time is written here only when no animation is attached.
                    if (countdownHolder2.animation == null) {
                        countdownHolder2.playTime.setValue(h);
                    }
                    countdownHolder2.update(h, f2 == 0.0f);
                }
                return Unit.INSTANCE;
        }
    }

    public ModifierLambda(Object obj, float f, byte b) {
        this.kind = b;
        this.target = obj;
        this.scale = f;
    }
}
