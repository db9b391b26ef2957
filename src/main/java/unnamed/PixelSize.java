/*
 * Measurer that returns a fixed pixel size for any rectangle.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PixelSize implements RectMeasurer {
    public final float size;

    public PixelSize(float size) {
        this.size = size;
    }

    @Override
    public final float measure(RectF rect) {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelSize)) {
            return false;
        }
        // Float == makes 0f and -0f equal and makes NaN unequal to itself.
        return this.size == ((PixelSize) obj).size;
    }

    @Override
    public final int hashCode() {
        // -0f is mapped to 0f so that the two equal values also hash alike.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size == 0f ? 0f : this.size)});
    }

    @Override
    public final String toString() {
        return this.size + "px";
    }
}
