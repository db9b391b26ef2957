/*
 * Computes a gain for a frame from mutable timing fields. The gain is 0 before startTime, follows
 * a ramp from startTime, and switches to a release once releaseStartTime is reached.
 */
package unnamed;

public final class FadeEnvelope {
    public long startTime;
    public long endTime;
    public short rampDuration;
    public short gainOffset;
    public int releaseDuration;
    public float startGain;
    public float releaseLevel;
    public long releaseStartTime;
    public float endGain;

    public final float getGainAt(long frame) {
        if (frame < startTime) return 0f;

        // Release phase
        if (releaseStartTime >= 0 && frame >= releaseStartTime) {
            // Reached only when releaseStartTime is non-negative and the frame is at or past it.
            long elapsed = frame - releaseStartTime;
            float progress = MathHelpers.clamp((float) elapsed / releaseDuration, 0f, 1f);
            // Gain runs from 1 - releaseLevel up to 1. For example, releaseLevel 0.4 at half
            // progress gives 0.2 + 0.6 = 0.8.
            return progress * releaseLevel + (1f - releaseLevel);
        }

        // Ramp phase, reaching half level at the end of the ramp
        long elapsed = frame - startTime;
        float progress = MathHelpers.clamp((float) elapsed / rampDuration, 0f, 1f);
        return progress * 0.5f;
    }
}
