/*
 * Holds the Material 3 design tokens one component is styled with: an extra-large corner shape,
 * headline, body and large-label typography, and the on-surface, on-surface-variant, primary and
 * secondary color roles. All values are static constants, so callers read the fields directly and
 * nothing is created.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ComponentTokens {
    public static final ShapeKeyTokens cornerShape;
    public static final TypographyKeyTokens headlineTypography;
    public static final ColorSchemeKeyTokens onSurfaceColor;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor;
    public static final TypographyKeyTokens bodyTypography = TypographyKeyTokens.BodyMedium;
    public static final ColorSchemeKeyTokens primaryColor = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens secondaryColor = ColorSchemeKeyTokens.Secondary;
    public static final TypographyKeyTokens labelLargeTypography = TypographyKeyTokens.LabelLarge;

    static {
        ColorSchemeKeyTokens surfaceContainerHigh = ColorSchemeKeyTokens.SurfaceContainerHigh;
        ShapeKeyTokens shapeKeyTokens = ShapeKeyTokens.CornerExtraLarge;
        cornerShape = shapeKeyTokens;
        onSurfaceColor = ColorSchemeKeyTokens.OnSurface;
        headlineTypography = TypographyKeyTokens.HeadlineSmall;
        onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    }
}
