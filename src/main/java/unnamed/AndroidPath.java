/*
 * Wraps an android.graphics.Path and turns packed geometry values into Path calls: rectangles,
 * rounded rectangles, lines, curves, boolean operations, fill rules and translations. Three lazily
 * created scratch objects (bounds, cornerRadii, transformMatrix) are reused by every later call on
 * the same instance, so concurrent calls on one instance would overwrite each other's values.
 * getBounds copies the shared rect into a new Offset2, so callers never hold the scratch rect
 * itself. A packed long keeps one float's bits in its high 32 bits and another's in its low 32
 * bits.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class AndroidPath {
    public final Path path;
    /**
     * Scratch rect shared by addRect, addRoundRect and getBounds; each of those calls overwrites
     * it, so its contents mean nothing between calls.
     */
    public RectF bounds;
    /**
     * Eight-slot radii array in Android's x,y-per-corner order, allocated on the first
     * addRoundRect and refilled on every later one.
     */
    public float[] cornerRadii;
    /**
     * Created on the first transform call and reset on later ones.
     */
    public Matrix transformMatrix;

    public AndroidPath(Path value) {
        this.path = value;
    }

    public static void addRect(AndroidPath androidPath, Offset2 offset2) {
        float left = offset2.left;
        float top = offset2.top;
        float right = offset2.right;
        float bottom = offset2.bottom;
        // NaN coordinates are reported through GeometryChecks.fail before the rect reaches the
        // Path; addRoundRect has no such check.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            GeometryChecks.fail("Invalid rectangle, make sure no value is NaN");
        }
        RectF bounds = androidPath.bounds;
        if (bounds == null) {
            bounds = new RectF();
            androidPath.bounds = bounds;
        }
        bounds.set(left, top, right, bottom);
        Path path = androidPath.path;
        RectF bounds2 = androidPath.bounds;
        // Counter-clockwise direction matters under winding fill, where a clockwise contour inside
        // this one cancels it out.
        path.addRect(bounds2, Path.Direction.CCW);
    }

    public static void addRoundRect(AndroidPath androidPath, RoundRect roundRect) {
        RectF bounds = androidPath.bounds;
        if (bounds == null) {
            bounds = new RectF();
            androidPath.bounds = bounds;
        }
        float left = roundRect.left;
        float top = roundRect.top;
        float right = roundRect.right;
        float bottom = roundRect.bottom;
        long topLeft = roundRect.topLeft;
        long topRight = roundRect.topRight;
        long bottomRight = roundRect.bottomRight;
        long bottomLeft = roundRect.bottomLeft;
        bounds.set(left, top, right, bottom);
        float[] radii = androidPath.cornerRadii;
        if (radii == null) {
            radii = new float[8];
            androidPath.cornerRadii = radii;
        }
        // Each corner long packs the x radius in its high 32 bits and the y radius in its low 32
        // bits; the shift takes the high word and the mask 4294967295L (0xFFFFFFFF) the low word.
        // Example: a top-left value whose high word holds the bits of 8.0f and low word those of
        // 4.0f yields radii[0] = 8 and radii[1] = 4, a corner 8 wide and 4 tall.
        radii[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        radii[1] = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        radii[2] = Float.intBitsToFloat((int) (topRight >> 32));
        radii[3] = Float.intBitsToFloat((int) (topRight & 4294967295L));
        radii[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        radii[5] = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        radii[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        radii[7] = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        Path path = androidPath.path;
        RectF bounds2 = androidPath.bounds;
        float[] radii2 = androidPath.cornerRadii;
        path.addRoundRect(bounds2, radii2, Path.Direction.CCW);
    }

    public final void close() {
        this.path.close();
    }

    public final Offset2 getBounds() {
        RectF bounds = this.bounds;
        if (bounds == null) {
            bounds = new RectF();
            this.bounds = bounds;
        }
        // Recomputes from the path's current contents, overwriting whatever addRect or
        // addRoundRect last left in the shared rect.
        this.path.computeBounds(bounds, true);
        return new Offset2(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public final void lineTo(float f, float f2) {
        this.path.lineTo(f, f2);
    }

    public final void moveTo(float f, float f2) {
        this.path.moveTo(f, f2);
    }

    public final boolean op(AndroidPath androidPath, AndroidPath androidPath2, int i) {
        Path.Op op;
        // Int codes: 0 difference, 1 intersect, 2 union, 4 reverse difference; every other value,
        // including 3, means XOR.
        if (i == 0) {
            op = Path.Op.DIFFERENCE;
        } else if (i == 1) {
            op = Path.Op.INTERSECT;
        } else if (i == 4) {
            op = Path.Op.REVERSE_DIFFERENCE;
        } else if (i == 2) {
            op = Path.Op.UNION;
        } else {
            op = Path.Op.XOR;
        }
        if (androidPath instanceof AndroidPath) {
            Path path = androidPath.path;
            if (androidPath2 instanceof AndroidPath) {
                // Replaces this path's contents with the combination of the two argument paths and
                // returns Path.op's success flag.
                return this.path.op(path, androidPath2.path, op);
            }
            ArgumentChecks.fail("Unable to obtain android.graphics.Path");
            return false;
        }
        ArgumentChecks.fail("Unable to obtain android.graphics.Path");
        return false;
    }

    public final void quadTo(float f, float f2, float f3, float f4) {
        this.path.quadTo(f, f2, f3, f4);
    }

    public final void reset() {
        this.path.reset();
    }

    public final void setFillType(int i) {
        Path.FillType fillType;
        Path path = this.path;
        // Only 1 selects even-odd; 0 and every other value select non-zero winding.
        if (i == 1) {
            fillType = Path.FillType.EVEN_ODD;
        } else {
            fillType = Path.FillType.WINDING;
        }
        path.setFillType(fillType);
    }

    public final void transform(long j) {
        Matrix matrix = this.transformMatrix;
        if (matrix == null) {
            this.transformMatrix = new Matrix();
        } else {
            matrix.reset();
        }
        Matrix matrix2 = this.transformMatrix;
        // Only a translation: the high 32 bits of j give the x offset and the low 32 bits the y
        // offset, e.g. the bits of 10.0f over the bits of -5.0f move the path 10 right and 5 up.
        matrix2.setTranslate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        Matrix matrix3 = this.transformMatrix;
        this.path.transform(matrix3);
    }

    public static void addPath(AndroidPath androidPath, AndroidPath androidPath2) {
        Path path = androidPath.path;
        if (androidPath2 instanceof AndroidPath) {
            // Appends the other path's contours without shifting them, since
            // Float.intBitsToFloat(0) is 0.0f.
            path.addPath(androidPath2.path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
        } else {
            ArgumentChecks.fail("Unable to obtain android.graphics.Path");
        }
    }
}
