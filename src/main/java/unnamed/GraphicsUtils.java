/*
 * Static graphics helpers. trimPath cuts a Path down to a fractional window that can be shifted by
 * an offset, using a PathMeasure and two scratch Paths taken from the slot fields. The other
 * methods close a Closeable while swallowing checked errors, read the system display density, and
 * resize bitmaps.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class GraphicsUtils {

    public static final ThreadLocalSlot measurePool   = new ThreadLocalSlot((byte) 2);
    public static final ThreadLocalSlot pathPool      = new ThreadLocalSlot((byte) 3);
    public static final ThreadLocalSlot segmentPool   = new ThreadLocalSlot((byte) 4);
    public static final ThreadLocalSlot spareFloatPool = new ThreadLocalSlot((byte) 5);

    public static final Matrix identityMatrix = new Matrix();
    public static final float  sqrtHalf       = (float) (Math.sqrt(2.0) / 2.0);

    // extracts the sub-segment of {@code path} between the normalised [start, end] range,
    // mutating {@code path} in place.
    public static void trimPath(Path path, float start, float end, float offset) {
        // The measure and both scratch paths come from shared slots. dst and extra are reset
        // before each use, so leftovers from an earlier call never reach the result.
        PathMeasure pathMeasure = (PathMeasure) measurePool.get();
        Path dst = (Path) pathPool.get();
        Path extra = (Path) segmentPool.get();

        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();

        // Early exit for degenerate inputs
        if (start == 1f && end == 0f) return;
        if (length < 1f) return;
        if (Math.abs(end - start - 1f) < 0.01) return;

        float start1 = start * length;
        float end1 = end * length;
        float newStart = Math.min(start1, end1);
        float newEnd = Math.max(start1, end1);

        // The offset shifts both ends by a fraction of the length. For length 100, start 0.2, end
        // 0.5 and offset 0.9, the ends become 110 and 140, and because both reach the length they
        // wrap to 10 and 40.
        float offsetLength = offset * length;
        newStart += offsetLength;
        newEnd += offsetLength;

        if (newStart >= length && newEnd >= length) {
            newStart = MathHelpers.floorMod(newStart, length);
            newEnd = MathHelpers.floorMod(newEnd, length);
        }

        if (newStart < 0) newStart = MathHelpers.floorMod(newStart, length);
        if (newEnd < 0) newEnd = MathHelpers.floorMod(newEnd, length);

        // Equal ends after wrapping mean an empty window, so the path is cleared rather than
        // trimmed.
        if (newStart == newEnd) {
            path.reset();
            return;
        }
        // A window crossing the path end, such as 90 to 10 after wrapping, becomes -10 to 10.
        // getSegment clamps that to 0 to 10, and the branch below appends 90 to 100.
        if (newStart >= newEnd) newStart -= length;

        dst.reset();
        pathMeasure.getSegment(newStart, newEnd, dst, true);

        // An end past the length is handled the same way: for 80 to 110, the first segment is
        // clamped to 80 to 100 and the wrapped 0 to 10 piece is appended.
        if (newEnd > length) {
            extra.reset();
            pathMeasure.getSegment(0f, newEnd % length, extra, true);
            dst.addPath(extra);
        } else if (newStart < 0) {
            extra.reset();
            pathMeasure.getSegment(newStart + length, length, extra, true);
            dst.addPath(extra);
        }

        path.set(dst);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    public static float displayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Returns the same bitmap when the size already matches. Otherwise the source is recycled, so
     * callers must use only the returned bitmap afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap.getWidth() == newWidth && bitmap.getHeight() == newHeight) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        bitmap.recycle();
        return scaled;
    }
}
