/*
 * Re-runs ButtonsView on restart with the captured index, click callback and label.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

 class ButtonsViewContent(
    private val index: Int,
    private val changed: Int,
    private val onClick: () -> Unit,
    private val label: String,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The forced mask comes second and the composer fourth here, which is ButtonsView's own
        // parameter order.
        ButtonsView(
            index,
            updateChangedFlags(changed or 1),
            onClick,
            p1,
            label,
        )
    }
}
