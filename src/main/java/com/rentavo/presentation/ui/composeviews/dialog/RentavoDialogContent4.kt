/*
 * Calls RentavoDialogConfirmButton with both flag words set to 0 and the title as its text. The
 * click callback is a RentavoDialogAction4 around onClick, rebuilt only when composer.g(onClick)
 * is true or composer.M() yields EmptySlot.VALUE.
 */
package com.rentavo.presentation.ui.composeviews.dialog

import functions.Action0
import functions.ComposableContent2
import common.EmptySlot
import androidx.compose.runtime.d_2

internal class RentavoDialogContent4(
    private val title: String,
    private val onClick: Action0,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changed: Int) {
        // 0b1011 keeps bits 0, 1 and 3; for example changed = 0b0110 masks to 0b0010, so only
        // composer.R() runs if composer.D() agrees.
        if (changed and 0b1011 == 0b0010 && composer.D()) {
            composer.R()
        } else {
            composer.W(-1999216578)

            // the click wrapper is remembered until onClick changes
            val onClickChanged = composer.g(onClick)
            var remembered: Any? = composer.M()
            if (onClickChanged || remembered === EmptySlot.VALUE) {
                remembered = RentavoDialogAction4(onClick)
                composer.i0(remembered)
            }
            val rememberedOnClick = remembered as Action0

            composer.u(false)

            RentavoDialogConfirmButton(0, 0, rememberedOnClick, composer, title)
        }
    }
}
