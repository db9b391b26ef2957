/*
 * Returns a lambda that ignores its ClockFaceScope and draws TimePickerItem for the modifier,
 * unless the flags and composer.skipping allow skipping.
 */
package com.rentavo.presentation.ui.composeviews.timepicker

import androidx.compose.runtime.Composer
import clockface.ClockFaceScope
import ui.ModifierHolder

@Suppress("FunctionName")
fun RentavoSpinnerTimePickerLambda1(): Function4<ClockFaceScope, ModifierHolder, Composer, Int, Unit> =
    { _: ClockFaceScope, it: ModifierHolder, composer: Composer, changed: Int ->
        var changed = changed
        if ((changed and 112) == 0) {
            // Bits are only added when changed and 112 is 0. For example, changed 0 with
            // composer.changed false becomes 16.
            changed = changed or
                if (composer.changed(it)) {
                    32
                } else {
                    16
                }
        }
        // Skip when the input is unchanged and the composer allows skipping.
        if (((changed and 721) != 144 || !composer.skipping)) {
            // Here 16 and 721 is 16, not 144, so TimePickerItem runs with (16 shr 3) and 14 = 2.
            TimePickerItem(
                it,
                composer,
                (changed shr 3) and 14,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
