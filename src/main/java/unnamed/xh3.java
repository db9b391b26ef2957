package unnamed;

/**
 * Declares five methods over float values and long time values, none with default bodies.
 */
public interface xh3 {
   float g();

   float i(float first, float second, long time);

   long t(float value);

   float v(float first, float second);

   float z(long time, float value);
}
