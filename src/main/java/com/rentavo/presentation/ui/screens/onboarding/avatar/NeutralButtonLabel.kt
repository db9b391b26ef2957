/*
 * A function object that emits one fixed label string, styled with the buttonText colour and
 * button typography the composer yields for the theme locals. The anchor of type A_2 is accepted
 * but not read.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

import S7.CustomColorScheme
import S7.CustomTypography
import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2
import com.rentavo.presentation.ui.composetheme.LocalCustomColorScheme
import com.rentavo.presentation.ui.composetheme.LocalCustomTypography
import y.A_2

class NeutralButtonLabel(
    private val text: String,
) : (A_2, d_2, Int) -> Unit {
    override fun invoke(
        anchor: A_2,
        composer: d_2,
        changedValue: Int,
    ) {
        // With changedValue 0, the masked value is 0, not 16, so the label is emitted. Only when
        // the masked bits equal 16 and composer.D() returns true does composer.R() run instead.
        if ((changedValue and 81) != 16 || !composer.D()) {
            // Both theme values are cast to their scheme types, so a provided value of another
            // type makes this call throw ClassCastException before anything is emitted.
            F_2.b(
                text,
                null,
                (composer.m(LocalCustomColorScheme) as CustomColorScheme).buttonText,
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
                (composer.m(LocalCustomTypography) as CustomTypography).button,
                composer,
                0,
                0,
                65530,
            )
        } else {
            composer.R()
        }
    }
}
