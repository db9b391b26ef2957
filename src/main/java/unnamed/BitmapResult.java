/*
 * Immutable holder that pairs a bitmap with a metadata map and an int count, storing the map
 * reference as passed.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapResult {
    public final Bitmap bitmap;
    public final Map metadata;
    public final int count;

    public BitmapResult(Bitmap bitmap, Map metadata, int count) {
        this.bitmap = bitmap;
        this.metadata = metadata;
        this.count = count;
    }
}
