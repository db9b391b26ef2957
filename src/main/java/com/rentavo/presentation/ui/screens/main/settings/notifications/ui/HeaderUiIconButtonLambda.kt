/*
 * Emits the header's back-arrow IconButton wired to the captured onClick, unless the changed bits
 * and composer.D() both lead to the composer.R() branch.
 */
package com.rentavo.presentation.ui.screens.main.settings.notifications.ui

import androidx.compose.runtime.d_2
import callbacks.Action0
import callbacks.ComposableContent2
import com.rentavo.R
import com.rentavo.presentation.ui.composeviews.button.IconButton
import kotlin.jvm.internal.Lambda
import uicore.EmptyModifier

internal class HeaderUiIconButtonLambda(
    val onClick: Action0,
) : Lambda<Unit>(2), ComposableContent2 {
    override fun invoke(
        composer: d_2,
        changed: Int,
    ) {
        // Example: changed = 2 gives 2 and 0xb = 2, so composer.D() then decides; changed = 0
        // gives 0, which is not 2, so the button is always emitted.
        if (((changed and 0xb) != 0x2) || !composer.D()) {
            val modifier = androidx.compose.foundation.layout.b_2.k(EmptyModifier.instance, 18f, 0.0f, 2)
            IconButton(
                R.drawable.ic_arrow_back,
                onClick,
                modifier,
                0L,
                null,
                composer,
                384,
                24,
            )
        } else {
            composer.R()
        }
    }
}
