/*
 * Returns a lambda shaped like the two TimePicker lambdas that ignores its scope and modifier.
 */
package com.rentavo.presentation.ui.composeviews.timepicker

import androidx.compose.runtime.Composer
import clockface.ClockFaceScope
import ui.ModifierHolder

@Suppress("FunctionName")
fun RentavoSpinnerTimePickerLambda3(): Function4<ClockFaceScope, ModifierHolder, Composer, Int, Unit> =
    { _: ClockFaceScope, modifier: ModifierHolder, composer: Composer, changed: Int ->
        // Draws nothing; only lets the composer skip the group.
        if (((changed and 641) == 128) && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
