/*
 * Exposes Material 3 color-scheme and shape key tokens as static constants for button styling.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

/**
 * Static color and shape tokens.
 */
public abstract class ButtonColorTokens {
  public static final ColorSchemeKeyTokens inversePrimary = ColorSchemeKeyTokens.InversePrimary;
  public static final ColorSchemeKeyTokens inverseSurface = ColorSchemeKeyTokens.InverseSurface;
  public static final ColorSchemeKeyTokens inverseOnSurface =
      ColorSchemeKeyTokens.InverseOnSurface;
  /**
   * This field must stay below inverseOnSurface, because it reads that field during static
   * initialisation.
   */
  public static final ColorSchemeKeyTokens contentColor = inverseOnSurface;
  public static final ShapeKeyTokens cornerShape = ShapeKeyTokens.CornerExtraSmall;

  static {
    TypographyKeyTokens buttonTypography = TypographyKeyTokens.LabelLarge;
    TypographyKeyTokens labelTypography = TypographyKeyTokens.BodyMedium;
  }
}
