/*
 * Maps a float to a normalized value and back again.
 */
package unnamed;

public interface FloatTransform {
    public float toNormalized(float value);
    public float fromNormalized(float value);
}
