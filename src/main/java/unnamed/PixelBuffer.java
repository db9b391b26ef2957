package unnamed;

import kotlin.jvm.functions.Function1;

public final class PixelBuffer {
    public final int height;
    public int position;
    public final float[] result;
    public final float[] source;
    public final int offset;
    public final int width;
    public final Function1 transform;

    public PixelBuffer(float[] source, int offset, int width, int height, Function1 transform) {
        // This throws NullPointerException on a null source before any field is set.
        source.getClass();
        this.source = source;
        this.offset = offset;
        this.width = width;
        this.height = height;
        this.transform = transform;
        // The result holds one float per pixel, width * height. Neither offset nor position
        // changes its size.
        this.result = new float[width * height];
    }

    /** The rows still to come after the first render's. */
    public final int getRemainingRows() {
        return width;
    }

    /**
     * Makes the rows up to rows (of the remaining ones) available in result, height floats each,
     * and tells transform the count of rows of the whole sequence now available.
     */
    public final void fillUpTo(int rows) {
        int target = Math.min(rows, width);
        if (target <= position) {
            return;
        }
        System.arraycopy(source, (offset + position) * height, result, position * height, (target - position) * height);
        position = target;
        transform.invoke(offset + target);
    }
}
