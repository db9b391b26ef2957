/*
 * Feeds nested-scroll events into holder.state.offset. After a scroll it passes the sum of h() and
 * the y delta to i(), and after a fling with positive y velocity it passes 0 to i().
 */
package unnamed;

public final class ScrollDeltaConnection implements NestedScrollCallbacks {

    public final PainterAnimationSpec holder;

    public ScrollDeltaConnection(PainterAnimationSpec drawablePainterSpec) {
        this.holder = drawablePainterSpec;
    }

    @Override
    public final Object onPostFling(long consumedVelocity, long velocity, ResumableCallback continuation) {
        if (Velocity.getY(velocity) > 0.0f) {
            ColorUtils3 drawablePainterImpl = this.holder.state;
            drawablePainterImpl.offset.i(0.0f);
        }
        // The default interface handling still runs after the reset, and its result is returned.
        return NestedScrollCallbacks.super.onPostFling(consumedVelocity, velocity, continuation);
    }

    @Override
    public final long onPostScroll(long scrollDelta, int source, long secondDelta) {
        PainterAnimationSpec drawablePainterSpec = this.holder;
        // When enabled reports false the offset is left untouched; both paths return 0, so the
        // scroll is never reported as consumed.
        if (!((Boolean) drawablePainterSpec.enabled.invoke()).booleanValue()) {
            return 0L;
        }
        // Adds the y component of the packed offset to the stored value.
        float maxVelocity = drawablePainterSpec.state.offset.h() + Float.intBitsToFloat((int) (scrollDelta & 4294967295L));
        ColorUtils3 animationConfig = drawablePainterSpec.state;
        animationConfig.offset.i(maxVelocity);
        return 0L;
    }
}
