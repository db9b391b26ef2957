/*
 * When visible is true, calls RentavoDialogDismissButton with zero flags, the given text and a
 * RentavoDialogAction5 around onClick. The wrapper is rebuilt only when composer.g(onClick) is
 * true or composer.M() yields EmptySlot.VALUE.
 */
package com.rentavo.presentation.ui.composeviews.dialog

import functions.Action0
import functions.ComposableContent2
import common.EmptySlot
import androidx.compose.runtime.d_2

internal class RentavoDialogContent5(
    private val visible: Boolean,
    private val text: String,
    private val onClick: Action0,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changed: Int) {
        // With changed = 0b1110 the mask gives 0b1010, not 0b0010, so the full branch runs
        // whatever composer.D() returns.
        if (changed and 0b1011 == 0b0010 && composer.D()) {
            composer.R()
        } else {
            // When visible is false nothing is emitted, and W, the wrapper lookup and u are all
            // skipped together, so they stay paired.
            if (visible) {
                composer.W(-1999211488)

                // the click wrapper is remembered until onClick changes
                val onClickChanged = composer.g(onClick)
                var remembered: Any? = composer.M()
                if (onClickChanged || remembered === EmptySlot.VALUE) {
                    remembered = RentavoDialogAction5(onClick)
                    composer.i0(remembered)
                }
                val rememberedOnClick = remembered as Action0

                composer.u(false)

                RentavoDialogDismissButton(0, 0, rememberedOnClick, composer, text)
            }
        }
    }
}
