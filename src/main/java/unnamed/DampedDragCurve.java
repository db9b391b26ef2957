/*
 * Reduces the scroll offset by 0.3 of maxX, or by maxX minus the delta's size when that size is
 * above 0.7 of maxX but not above maxX.
 */
package unnamed;

public final class DampedDragCurve implements OverscrollDeltaPolicy {
    @Override
    public final float computeScrollDelta(float currentScrollOffset, float delta, float maxX) {
        float absDelta = Math.abs((currentScrollOffset + delta) - currentScrollOffset);
        float damped = (maxX * 0.3f) - (0.0f * absDelta);
        boolean withinBounds = absDelta <= maxX;
        // For example, with maxX 100 and delta 80, the reduction of 30 becomes 20, so the result
        // is the offset minus 20.
        if (withinBounds && maxX - damped < absDelta) {
            damped = maxX - absDelta;
        }
        return currentScrollOffset - damped;
    }
}
