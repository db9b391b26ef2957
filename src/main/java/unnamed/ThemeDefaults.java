/*
 * Two shared constants: a default stroke width of 1 and the OutlineVariant color-scheme token.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ThemeDefaults {
    public static final float DefaultStrokeWidth = 1;
    public static final ColorSchemeKeyTokens OutlineVariantColor = ColorSchemeKeyTokens.OutlineVariant;
}
