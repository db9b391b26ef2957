/*
 * Exposes the Material color scheme key Primary as a constant; the values read in the static block
 * are held only in locals.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class MaterialColorTokens {
    public static final ColorSchemeKeyTokens primaryColorKey = ColorSchemeKeyTokens.Primary;

    static {
        ShapeKeyTokens shapeCorner = ShapeKeyTokens.CornerExtraLarge;
        ColorSchemeKeyTokens labelSecondaryColor = ColorSchemeKeyTokens.SecondaryContainer;
    }
}
