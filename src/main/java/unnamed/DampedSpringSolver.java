/*
 * Solves a damped spring in closed form. sampleState takes a start position and velocity plus an
 * elapsed time, and returns the position and velocity at that time, choosing the overdamped,
 * critical or underdamped formula from dampingRatio.
 */
package unnamed;

public final class DampedSpringSolver {
    public float restPosition;
    public double angularFrequency;
    public float dampingRatio;

    /**
     * Returns the new position in the high 32 bits and the new velocity in the low 32 bits,
     * both as raw float bits.
     */
    public final long sampleState(float initialPos, float initialVel, long timeMicro) {
        float p0 = initialPos - restPosition;
        // The time argument is divided by 1000 before use, so angularFrequency must be expressed
        // per that scaled unit.
        double time = timeMicro / 1000.0;
        float dampingRatio = this.dampingRatio;
        double dampingSquared = (double) dampingRatio * dampingRatio;
        double angularFrequency = this.angularFrequency;
        double decay = -dampingRatio * angularFrequency;
        double position;
        double velocity;
        // The test uses exact comparison, so only a dampingRatio of exactly 1.0F takes the
        // critical branch.
        if (dampingRatio > 1.0F) {
            // overdamped
            double dampedFrequency = Math.sqrt(dampingSquared - 1.0) * angularFrequency;
            double r1 = decay + dampedFrequency;
            double r2 = decay - dampedFrequency;
            double q0 = p0;
            // The coefficients satisfy coeffR1 + coeffR2 = q0 and coeffR1*r1 + coeffR2*r2 =
            // initialVel, so at time 0 the result reproduces the start state.
            double coeffR1 = (r2 * q0 - initialVel) / (r2 - r1);
            double coeffR2 = q0 - coeffR1;
            double r2Time = r2 * time;
            double termR2 = Math.exp(r2Time) * coeffR2;
            double r1Time = time * r1;
            position = Math.exp(r1Time) * coeffR1 + termR2;
            double velocityR2 = Math.exp(r2Time) * (coeffR2 * r2);
            double velocityR1 = Math.exp(r1Time) * (coeffR1 * r1);
            velocity = velocityR1 + velocityR2;
        } else if (dampingRatio != 1.0F) {
            // underdamped
            double dampedFrequency = Math.sqrt(1.0 - dampingSquared) * angularFrequency;
            double q0 = p0;
            // At time 0 the velocity reduces to dampedFrequency*sinCoeff + decay*q0, which equals
            // initialVel. With dampingRatio 0, decay is 0 and the envelope stays 1.
            double sinCoeff = (-decay * q0 + initialVel) * (1.0 / dampedFrequency);
            double angle = dampedFrequency * time;
            double decayTime = time * decay;
            double envelope = Math.exp(decayTime);
            double cosTerm = Math.cos(angle) * q0;
            position = (Math.sin(angle) * sinCoeff + cosTerm) * envelope;
            double envelopeAgain = Math.exp(decayTime);
            double sinTerm = Math.sin(angle) * (-dampedFrequency * q0);
            velocity = (Math.cos(angle) * (dampedFrequency * sinCoeff) + sinTerm) * envelopeAgain + decay * position;
        } else {
            // critically damped
            double q0 = p0;
            // Example: angularFrequency 2, q0 1, initialVel 0 and time 0 give linearCoeff 2,
            // position 1 and velocity 2 + (1 * -2) = 0.
            double linearCoeff = angularFrequency * q0 + initialVel;
            double decayTime = -angularFrequency * time;
            double linear = time * linearCoeff + q0;
            position = Math.exp(decayTime) * linear;
            double decayPart = Math.exp(decayTime) * linear * -this.angularFrequency;
            double linearPart = Math.exp(decayTime) * linearCoeff;
            velocity = linearPart + decayPart;
        }
        long positionBits = Float.floatToRawIntBits((float) (position + restPosition));
        // The mask stops a velocity with its sign bit set, such as a negative one, from
        // sign-extending into the high half and overwriting the position bits.
        return Float.floatToRawIntBits((float) velocity) & 0xffffffffL | positionBits << 32;
    }
}
