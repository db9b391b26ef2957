/*
 * Exposes the Material 3 large-title typography key as a shared constant.
 */
package unnamed;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class TypographyTokens {
    public static final TypographyKeyTokens titleLarge = TypographyKeyTokens.TitleLarge;
}
