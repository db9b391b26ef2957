/*
 * Draws the confirm button's label through F_2.b. The color comes from LocalCustomColorScheme and
 * the style from LocalCustomTypography, read at draw time, so no theme values have to be passed to
 * the constructor.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composetheme.LocalCustomColorScheme
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import theme.CustomColorScheme
import theme.CustomTypography
import y.A_2

/** Label of the confirm `TextButton`, in the primary color and the button text style. */
internal class DialogConfirmButtonTextContent(
    private val text: String,
) : (A_2, d_2, Int) -> Unit {
    override fun invoke(
        scope: A_2,
        composer: d_2,
        changed: Int,
    ) {
        // Drawing is bypassed only when changed masked with 0x51 equals 16 and composer.D() is
        // true. For example, changed 0x10 masks to 16 and can take the composer.R() path, while
        // 0x11 masks to 17 and always draws.
        if ((changed and 0x51) == 16 && composer.D()) {
            composer.R()
        } else {
            // Both casts throw ClassCastException if the locals hold other types. Only the primary
            // color and buttonStyle are used; every other F_2.b argument stays null, zero or
            // false.
            val color = (composer.m(LocalCustomColorScheme) as CustomColorScheme).primary
            val style = (composer.m(LocalCustomTypography) as CustomTypography).buttonStyle
            F_2.b(
                text,
                null,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65530,
            )
        }
    }
}
