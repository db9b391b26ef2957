/*
 * Pairs the OnSurfaceVariant color role with a 0.38 alpha, both set once at class load.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ContentTokens {
    public static final ColorSchemeKeyTokens ContentColor;
    public static final float ContentAlpha;

    static {
        ContentColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        ContentAlpha = 0.38F;
    }
}
