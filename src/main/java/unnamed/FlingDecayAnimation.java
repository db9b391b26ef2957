/*
 * Models velocity decaying as v0 * exp(frictionMultiplier * t), with t in seconds, and derives
 * positions and times from it; durationFor and getVelocity treat initialVelocity as the speed at
 * which motion ends. computeVelocityState instead estimates a distance and a millisecond duration
 * from a logarithm of the speed and FlingConstants.decelerationRate.
 */
package unnamed;

public final class FlingDecayAnimation implements FloatDecaySpec {
    public float initialVelocity;

    public float frictionMultiplier;

    public FlingDecayAnimation(byte variant) {
        switch (variant) {
            case 4:
                return;
            default:
                // Any variant except 4 sets the fields to 0.1 and -4.2; variant 4 leaves both at
                // 0.
                this.initialVelocity = Math.max(1.0E-7f, Math.abs(0.1f));
                this.frictionMultiplier = Math.max(1.0E-4f, 1.0f) * (-4.2f);
                return;
        }
    }

    public FlingDecayAnimation() {
    }

    public double getLogDecay(float initialValue) {
        float[] splineValues = SplineTables.values;
        float coefficient = this.initialVelocity * this.frictionMultiplier;
        // With the defaults the divisor is 0.42, so a speed of 1200 gives ln(420 / 0.42) =
        // ln(1000), about 6.91.
        return Math.log((double) (Math.abs(initialValue) * 0.35f) / Math.abs(coefficient));
    }

    public FlingResult computeVelocityState(float velocity) {
        double logDecay = getLogDecay(velocity);
        double rate = FlingConstants.decelerationRate;
        double rateMinusOne = rate - 1.0d;
        double coefficient = Math.abs(this.initialVelocity * this.frictionMultiplier);
        float distance = (float) (Math.exp(rate / rateMinusOne * logDecay) * coefficient);
        long duration = (long) (Math.exp(logDecay / rateMinusOne) * 1000.0d);
        return new FlingResult(velocity, distance, duration);
    }

    @Override
    public long durationFor(float velocity) {
        // With the defaults and velocity 10: ln(0.01) * 1000 / -4.2 is about 1096.5, truncated to
        // 1096 ms, then returned as 1,096,000,000 ns.
        return (long) ((float) Math.log(this.initialVelocity / Math.abs(velocity)) * 1000.0f / this.frictionMultiplier) * 1000000L;
    }

    @Override
    public float valueAt(float value, float velocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1000000L;
        float multiplier = this.frictionMultiplier;
        // Play time is truncated to whole milliseconds first; as time grows the result tends to
        // value - velocity / frictionMultiplier, for example value + 23.81 for velocity 100 with
        // the default multiplier.
        return velocity / multiplier * (float) Math.exp(multiplier * playTimeMillis / 1000.0f) + (value - velocity / multiplier);
    }

    @Override
    public float getVelocity(float value, float velocity) {
        float abs = Math.abs(velocity);
        float threshold = this.initialVelocity;
        if (abs <= threshold) {
            return value;
        }
        double log = Math.log(Math.abs(threshold / velocity));
        float multiplier = this.frictionMultiplier;
        // The exponent reduces to ln(threshold / |velocity|), so the result is the position where
        // speed reaches initialVelocity, without the millisecond truncation durationFor applies.
        return velocity / multiplier * (float) Math.exp(multiplier * (log / multiplier * 1000.0d) / 1000.0d) + (value - velocity / multiplier);
    }

    @Override
    public float getStartValue() {
        return this.initialVelocity;
    }

    @Override
    public float getVelocityAt(long playTimeNanos, float velocity) {
        return velocity * (float) Math.exp(playTimeNanos / 1000000L / 1000.0f * this.frictionMultiplier);
    }
}
