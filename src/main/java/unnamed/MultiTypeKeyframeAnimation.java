/*
 * Interpolates keyframe values for ItemListBase, with a byte variant choosing the kind of value: 0
 * for gradient colours, 1 for points and 2 for scale pairs. The constructor allocates one output
 * object of that kind. computeValue writes each frame into that object and returns it, so callers
 * get the same mutable instance every time and must copy it to keep a frame. Points also override
 * interpolateSplitValue, so that x and y can move with separate fractions.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class MultiTypeKeyframeAnimation extends ItemListBase {
    public final byte variant;
    /**
     * Reused output object; its type has to match variant, because computeValue casts it without
     * checking.
     */
    public final Object value;

    public MultiTypeKeyframeAnimation(List list, byte b) {
        super(list);
        this.variant = b;
        switch (b) {
            case 1:
                this.value = new PointF();
                break;
            case 2:
                this.value = new ScaleXy(1.0f, 1.0f);
                break;
            default:
                // Gradient output arrays are sized to the longest colour list among the keyframes'
                // start values. For example, start values with 3 and 5 colours give arrays of
                // length 5. Null start values are skipped, and an empty list gives zero-length
                // arrays.
                int i = 0;
                for (int i2 = 0; i2 < list.size(); i2++) {
                    GradientColors gradientColors = (GradientColors) ((Keyframe) list.get(i2)).startValue;
                    if (gradientColors != null) {
                        i = Math.max(i, gradientColors.colors.length);
                    }
                }
                this.value = new GradientColors(new float[i], new int[i]);
                break;
        }
    }

    @Override // unnamed.ItemListBase
    public final Object computeValue(Keyframe keyframe, float f) {
        Object result;
        switch (this.variant) {
            case 0:
                GradientColors gradientColors = (GradientColors) this.value;
                GradientColors gradientColors2 = (GradientColors) keyframe.startValue;
                GradientColors gradientColors3 = (GradientColors) keyframe.endValue;
                int[] iArr = gradientColors.colors;
                float[] fArr = gradientColors.positions;
                // Equal endpoints, or a fraction at or below 0 or at or above 1, copy one endpoint
                // through set instead of blending.
                if (gradientColors2.equals(gradientColors3)) {
                    gradientColors.set(gradientColors2);
                } else if (f <= 0.0f) {
                    gradientColors.set(gradientColors2);
                } else if (f >= 1.0f) {
                    gradientColors.set(gradientColors3);
                } else {
                    // Blending needs the same number of stops at both ends. When the counts
                    // differ, the built message goes to ArgumentChecks.checkArgument and the
                    // method returns null.
                    int length = gradientColors2.colors.length;
                    int[] iArr2 = gradientColors3.colors;
                    if (length != iArr2.length) {
                        StringBuilder builder = new StringBuilder("Cannot interpolate between gradients. Lengths vary (").append(gradientColors2.colors.length).append(" vs ");
                        ArgumentChecks.checkArgument(StringUtils2.appendLength(iArr2.length, ")", builder));
                        result = null;
                        break;
                    } else {
                        // Each stop's position is lerped and its colour blended with the same
                        // fraction f, index by index.
                        for (int i = 0; i < gradientColors2.colors.length; i++) {
                            fArr[i] = MathUtils.lerp(gradientColors2.positions[i], gradientColors3.positions[i], f);
                            iArr[i] = CloseableUtil.interpolateColor(f, gradientColors2.colors[i], iArr2[i]);
                        }
                        // The output arrays may be longer than this keyframe's stop count, because
                        // they were sized for the longest keyframe. The tail is padded with copies
                        // of the last blended stop. For example, 3 stops in arrays of length 5
                        // copy index 2 into indices 3 and 4.
                        for (int length2 = gradientColors2.colors.length; length2 < fArr.length; length2++) {
                            fArr[length2] = fArr[gradientColors2.colors.length - 1];
                            iArr[length2] = iArr[gradientColors2.colors.length - 1];
                        }
                    }
                }
                result = gradientColors;
                break;
            case 1:
                // A plain computeValue call gives x and y the same fraction.
                result = interpolatePointF(keyframe, f, f);
                break;
            default:
                ScaleXy scaleXy = (ScaleXy) this.value;
                Object obj = keyframe.startValue;
                // If either endpoint is missing, ErrorUtils.fail is called and null is returned
                // instead of a scale.
                if (obj == null || keyframe.endValue == null) {
                    ErrorUtils.fail("Missing values for keyframe.");
                    result = null;
                    break;
                }
                ScaleXy scaleXy2 = (ScaleXy) obj;
                ScaleXy scaleXy3 = (ScaleXy) keyframe.endValue;
                // Each axis is lerped separately with the same fraction, and the result is written
                // into the shared ScaleXy.
                float fLerp = MathUtils.lerp(scaleXy2.scaleX, scaleXy3.scaleX, f);
                float fLerp2 = MathUtils.lerp(scaleXy2.scaleY, scaleXy3.scaleY, f);
                scaleXy.scaleX = fLerp;
                scaleXy.scaleY = fLerp2;
                result = scaleXy;
                break;
        }
        return result;
    }

    @Override // unnamed.ItemListBase
    public Object interpolateSplitValue(Keyframe keyframe, float f, float f2, float f3) {
        // Only point animations use the split fractions, f2 for x and f3 for y. Every other
        // variant defers to ItemListBase.
        return this.variant != 1 ? super.interpolateSplitValue(keyframe, f, f2, f3) : interpolatePointF(keyframe, f2, f3);
    }

    /**
     * Fills and returns the shared PointF. A null start or end value goes to ErrorUtils.fail and
     * yields null.
     */
    public PointF interpolatePointF(Keyframe keyframe, float f, float f2) {
        PointF pointF = (PointF) this.value;
        Object obj = keyframe.startValue;
        if (obj == null || keyframe.endValue == null) {
            ErrorUtils.fail("Missing values for keyframe.");
            return null;
        }
        PointF pointF2 = (PointF) obj;
        PointF pointF3 = (PointF) keyframe.endValue;
        // For each axis, StringUtils2.interpolate receives the end, the start, the fraction and
        // the start again; x uses the first fraction and y the second.
        pointF.set(StringUtils2.interpolate(pointF3.x, pointF2.x, f, pointF2.x), StringUtils2.interpolate(pointF3.y, pointF2.y, f2, pointF2.y));
        return pointF;
    }
}
