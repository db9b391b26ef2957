/*
 * Draws a dismiss label in a ButtonRowScope, taking dialogButtonText from the CustomColorScheme
 * and dismissButtonText from the CustomTypography obtained for LocalCustomColors and
 * LocalCustomTypography.
 */
package com.rentavo.presentation.ui.composeviews.dialog

import functions.ComposableContent3
import theme.CustomColorScheme
import theme.CustomTypography
import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composetheme.LocalCustomColors
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import layout.ButtonRowScope

internal class RentavoDialogDismissButtonText(
    private val text: String,
) : ComposableContent3 {
    override fun invoke(scope: ButtonRowScope, composer: d_2, changed: Int) {
        // Only the pattern with bit 4 set and bits 0 and 6 clear passes; changed = 0b1010000 masks
        // to itself, so it takes the full branch.
        if (changed and 0b1010001 == 0b0010000 && composer.D()) {
            composer.R()
        } else {
            val color = (composer.m(LocalCustomColors) as CustomColorScheme).dialogButtonText
            // The color is the same one the confirm label uses, so the two labels differ only in
            // their typography entry.
            val style = (composer.m(LocalCustomTypography) as CustomTypography).dismissButtonText

            // only text, color and style are passed; the rest keep their defaults
            F_2.b(
                text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 0, 0, 65530,
            )
        }
    }
}
