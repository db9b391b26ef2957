/*
 * Abstract holder of two constants: zero and a threshold equal to 10 raised to -2.25, about
 * 0.0056.
 */
package unnamed;

public abstract class SmoothingConstants {
   public static final int ZERO = 0;
   public static final double THRESHOLD = Math.pow(10.0, -2.25);
}
