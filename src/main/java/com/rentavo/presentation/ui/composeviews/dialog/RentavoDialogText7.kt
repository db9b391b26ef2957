package com.rentavo.presentation.ui.composeviews.dialog

import functions.ComposableContent2
import text.TextAlignment
import modifier.EmptyModifier
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.F_2
import androidx.compose.runtime.d_2

/**
 * This renders with exactly the arguments RentavoDialogText6 uses, so a change to one should be
 * mirrored in the other.
 */
internal class RentavoDialogText7(
    private val text: String,
) : ComposableContent2 {
    override fun invoke(composer: d_2, changed: Int) {
        if (changed and 0b1011 == 0b0010 && composer.D()) {
            composer.R()
        } else {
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
