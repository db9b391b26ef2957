/*
 * Holds a float array together with a width and a height, all fixed at construction.
 */
package unnamed;

public final class FloatArrayHolder {
    public final int width;
    public final int height;
    public final float[] data;

    public FloatArrayHolder(int width, int height, float[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
