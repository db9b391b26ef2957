/*
 * Wraps content in MaterialTheme, taking only the color scheme from CustomThemeDefaults.
 */
package com.rentavo.presentation.ui.composetheme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import theme.CustomThemeDefaults

private class CustomThemeWrapper(
    private val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The masked flags equal 0b0010 only when bit 1 is set and bits 0 and 3 are clear. For
        // example, changed 6 masks to 2 and may skip, while changed 3 always composes.
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // shapes and typography are left to their defaults
            MaterialTheme(CustomThemeDefaults.colorScheme, null, null, content, composer, 6, 6)
        }
    }
}
