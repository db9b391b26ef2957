/*
 * Exposes Material 3's Scrim colour-scheme key as a static constant, assigned once when the class
 * initialises.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ScrimTokens {
    public static final ColorSchemeKeyTokens scrim;

    static {
        ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.Scrim;
        scrim = colorSchemeKeyTokens;
    }
}
