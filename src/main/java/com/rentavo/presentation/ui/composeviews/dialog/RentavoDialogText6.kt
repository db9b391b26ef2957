/*
 * Draws the given text through F_2.b with the modifier from q_2.e(EmptyModifier.INSTANCE, 1.0f)
 * and TextAlignment(3). RentavoDialogText7 passes exactly the same arguments.
 */
package com.rentavo.presentation.ui.composeviews.dialog

import functions.ComposableContent2
import text.TextAlignment
import modifier.EmptyModifier
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2

internal class RentavoDialogText6(
    private val text: String,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changed: Int) {
        // For example, changed = 0b0011 masks to 0b0011 and always takes the full branch.
        if (changed and 0b1011 == 0b0010 && composer.D()) {
            composer.R()
        } else {
            // The modifier and alignment are rebuilt on every pass through this branch.
            val modifier = q_2.e(EmptyModifier.INSTANCE, 1.0f)
            val align = TextAlignment(3)

            // only text, modifier and alignment are passed; the rest keep their defaults
            F_2.b(
                text, modifier, 0L, 0L, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null, null,
                composer, 48, 0, 130556,
            )
        }
    }
}
