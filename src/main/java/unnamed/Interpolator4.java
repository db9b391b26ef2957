/*
 * Single-method contract that combines four int inputs into one int result.
 */
package unnamed;

public interface Interpolator4 {
   int interpolate(int first, int second, int third, int fourth);
}
