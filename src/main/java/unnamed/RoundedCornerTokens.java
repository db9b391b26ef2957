/*
 * Shared shape constants: the full-corner ShapeKeyTokens value and two radii, 8 and 24, set once
 * in the static initializer.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class RoundedCornerTokens {
    public static final ShapeKeyTokens shape = ShapeKeyTokens.CornerFull;
    public static final float radiusSmall;
    public static final float radiusLarge;

    static {
        radiusSmall = 8.0f;
        radiusLarge = 24.0f;
    }
}
