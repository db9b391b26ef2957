/*
 * Mutable holder for a width, a height and a density value.
 */
package unnamed;

public final class SizeMetrics {
    public int width;
    public int height;
    public float density;
}
