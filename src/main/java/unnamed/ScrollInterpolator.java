/*
 * Holds input and output ranges and derives target once, in the constructor, through interpolate.
 */
package unnamed;

public final class ScrollInterpolator {
   public final long inputStart;
   public long currentValue;
   public final long inputEnd;
   public long outputEnd;
   public final long outputLimit;
   public long velocity;
   public long target;
   public long outputStart;

   public ScrollInterpolator(final long n, final long n2, final long target, final long outputEnd, final long velocity, final long outputLimit) {
      this.inputStart = n;
      this.inputEnd = n2;
      this.currentValue = 0L;
      this.outputStart = target;
      this.outputEnd = outputEnd;
      this.velocity = velocity;
      this.outputLimit = outputLimit;
      // currentValue starts at 0. For this call, the constructor's target argument is the upper
      // input bound, and outputEnd and velocity are the output bounds.
      this.target = interpolate(n2, 0L, target, outputEnd, velocity, outputLimit);
   }

   // Maps the value linearly from the input range onto the output range, backed off by a margin and clamped
   public static long interpolate(final long value, final long lowerInput, final long upperInput, final long lowerOutput, final long upperOutput, final long margin) {
      // A range spanning fewer than two units returns lowerOutput, which also keeps the division
      // from running with a zero width.
      if (lowerOutput + 1L < upperOutput && lowerInput + 1L < upperInput) {
         // For example, value 50, inputs 0..100, outputs 0..200 and margin 5 give offset 50 * (200
         // / 100) = 100.
         final long offset = (long)((value - lowerInput) * ((float)(upperOutput - lowerOutput) / (upperInput - lowerInput)));
         // Continuing the example: 100 + 0 - 5 - 100 / 20 = 90, which lies inside 0..199, so 90 is
         // returned. The offset / 20 term removes a further 5% of the offset, and the upper bound
         // is upperOutput - 1.
         return MathUtils.clamp(offset + lowerOutput - margin - offset / 20L, lowerOutput, upperOutput - 1L);
      }
      return lowerOutput;
   }
}
