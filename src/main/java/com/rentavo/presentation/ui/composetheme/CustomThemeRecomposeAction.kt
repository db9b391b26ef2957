/*
 * Re-runs CustomTheme with the color scheme, typography, shapes and content captured from an
 * earlier call, letting Compose recompose the theme on its own.
 */
package com.rentavo.presentation.ui.composetheme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import theme.CustomColorScheme
import theme.CustomShape
import theme.CustomTypography

private class CustomThemeRecomposeAction(
    private val colorScheme: CustomColorScheme,
    private val typography: CustomTypography,
    private val shapes: CustomShape,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Forces recomposition by setting bit 0 of the captured flags, so 8 becomes 9; the changed
        // value passed to invoke is not consulted.
        CustomTheme(
            colorScheme,
            typography,
            shapes,
            content,
            composer,
            updateChangedFlags(this.changed or 1),
            this.changedDefault
        )
    }
}
