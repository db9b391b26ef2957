/*
 * Constant style tokens for a surface: container and divider color roles from the color scheme, a
 * 0.38 disabled alpha, a 6.0 corner radius and a 1.0 border width. All of them are fixed when the
 * class loads.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class SurfaceDefaults {
    public static final ColorSchemeKeyTokens containerColor = ColorSchemeKeyTokens.SurfaceContainerHighest;
    public static final ColorSchemeKeyTokens dividerColor;
    public static final float disabledAlpha;
    public static final float cornerRadiusDp;
    public static final float borderWidth;

    static {
        ShapeKeyTokens containerShape = ShapeKeyTokens.CornerMedium;
        dividerColor = ColorSchemeKeyTokens.SurfaceVariant;
        disabledAlpha = 0.38f;
        cornerRadiusDp = 6.0f;
        borderWidth = 1.0f;
    }
}
