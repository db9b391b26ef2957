/*
 * Draws the header title from a string resource through F_2.b, styled with headerStyle from
 * LocalCustomTypography.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit.ui

import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import theme.CustomTypography

/** Header title: a single line of text in the header style, ellipsized when too long. */
internal object HeaderLambda1 : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        // Drawing is skipped via composer.R() only when changed masked with 0xB is 2 and
        // composer.D() is true. Changed 0x6 masks to 0x2 and qualifies, while 0x3 does not.
        if ((changed and 0xB) == 0x2 && composer.D()) {
            composer.R()
        } else {
            // The text and style are looked up again on every drawn pass. Only the 2 and 1
            // arguments and the masks 3120 and 55294 differ from the button label's call.
            F_2.b(
                sa.d_2.G(2132017291, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                (composer.m(LocalCustomTypography) as CustomTypography)
                    .headerStyle,
                composer,
                0,
                3120,
                55294,
            )
        }
    }
}
