/*
 * Maps floats, with one method taking two values and one taking a single value.
 */
package unnamed;

public interface FloatMapper {
    float interpolate(float p0, float p1);

    float ease(float p0);
}
