/*
 * Singleton SizeProvider that reports a NaN fraction, a null style, and GradientStop's unspecified
 * value as its start time.
 */
package unnamed;

public final class UnspecifiedMeasure implements SizeProvider {
    public static final UnspecifiedMeasure instance = new UnspecifiedMeasure();

    @Override
    public final float getFraction() {
        return Float.NaN;
    }

    @Override
    public final long getStartTime() {
        int i = GradientStop.unspecifiedIndex;
        return GradientStop.unspecifiedValue;
    }

    @Override
    public final Style getStyle() {
        return null;
    }
}
