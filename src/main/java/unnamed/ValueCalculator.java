/*
 * Computes a float from a real-time millisecond timestamp and a density.
 */
package unnamed;

public abstract interface ValueCalculator {
   public abstract float calculate(long realTimeMillis, Density2 density);

}
