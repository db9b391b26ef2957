/*
 * Builds CardShape values from four corner sizes, either uniform, given per corner, or with
 * selected corners zeroed by a bit mask.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSizeKt;

public abstract class CornerRadiusUtils {
    public static final CardShape DefaultCorners;

    static {
        // Compose's int overload of CornerSize takes a percentage, so one 50 percent size is
        // reused for all four default corners.
        DpValue corner = CornerSizeKt.CornerSize(50);
        DefaultCorners = new CardShape(corner, corner, corner, corner);
    }

    public static final CardShape uniform(float f) {
        AbsoluteCornerSize cornerSize = new AbsoluteCornerSize(f);
        return new CardShape(cornerSize, cornerSize, cornerSize, cornerSize);
    }

    public static final CardShape of(float f, float f2, float f3, float f4) {
        return new CardShape(new AbsoluteCornerSize(f), new AbsoluteCornerSize(f2), new AbsoluteCornerSize(f3), new AbsoluteCornerSize(f4));
    }

    /**
     * Bits 1, 2, 4 and 8 of i zero f, f2, f3 and f4; for example, i = 5 keeps only f2 and f4.
     */
    public static CardShape ofOrZero(float f, float f2, float f3, float f4, int i) {
        if ((i & 1) != 0) {
            f = 0.0f;
        }
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        if ((i & 4) != 0) {
            f3 = 0.0f;
        }
        if ((i & 8) != 0) {
            f4 = 0.0f;
        }
        return of(f, f2, f3, f4);
    }
}
