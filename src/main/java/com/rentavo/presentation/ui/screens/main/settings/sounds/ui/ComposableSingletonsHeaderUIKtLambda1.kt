/*
 * A stateless composable lambda that makes one F_2.b call with the value sa.d_2.G returns for a
 * fixed id and the titleStyle of the CustomTypography read from LocalCustomTypography; every other
 * argument is a fixed value or null.
 */
package com.rentavo.presentation.ui.screens.main.settings.sounds.ui

import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import theme.CustomTypography

object ComposableSingletonsHeaderUIKtLambda1 : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        // With changed 2, the mask (2 and 11) gives 2, so composer.D() chooses between
        // composer.R() and the F_2.b call; with changed 3 it gives 3, and F_2.b runs whatever D()
        // returns.
        if ((changed and 11) == 2 && composer.D()) {
            composer.R()
        } else {
            F_2.b(
                sa.d_2.G(2132017685, composer),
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
                (composer.m(LocalCustomTypography) as CustomTypography).titleStyle,
                composer,
                0,
                3120,
                55294,
            )
        }
    }
}
