/*
 * Immutable value of touch coordinates, progress, swipe edge and frame time, with equality,
 * hashing and text form over all five fields.
 */
package unnamed;

public final class NavigationEvent {
    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    /**
     * The constructor's parameter order differs from the field order: progress comes first and
     * swipeEdge fourth, so positional calls must follow this signature.
     */
    public NavigationEvent(float progress, float touchX, float touchY, int swipeEdge, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && NavigationEvent.class == object.getClass()) {
            NavigationEvent that = (NavigationEvent) object;
            // Floats are compared with ==, so a NaN field makes even a field-by-field copy
            // unequal, while 0.0f and -0.0f compare equal.
            if (touchX == that.touchX && touchY == that.touchY && progress == that.progress) {
                if (swipeEdge != that.swipeEdge) {
                    return false;
                }
                return frameTimeMillis == that.frameTimeMillis;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from touchX times 31, mixes in touchY, progress and swipeEdge through
        // the helpers with multiplier 31, then adds the hash of the frame time.
        int result = Float.hashCode(touchX) * 31;
        result = HashMixer.mixFloat(touchY, result, 31);
        result = HashMixer.mixFloat(progress, result, 31);
        result = MiscUtils.mixInt(swipeEdge, result, 31);
        return Long.hashCode(frameTimeMillis) + result;
    }

    @Override
    public final String toString() {
        return BuilderUtils.appendLongAndChar(new StringBuilder("NavigationEvent(touchX=").append(touchX).append(", touchY=").append(touchY)
                .append(", progress=").append(progress).append(", swipeEdge=").append(swipeEdge).append(", frameTimeMillis="), frameTimeMillis, ')');
    }
}
