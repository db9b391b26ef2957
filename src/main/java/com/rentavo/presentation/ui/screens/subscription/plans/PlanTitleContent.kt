/*
 * Re-runs PlanTitle on restart with the captured title, setting the force bit on the saved mask
 * instead of using p2.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

 class PlanTitleContent(
    private val title: String,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        PlanTitle(
            title,
            p1,
            updateChangedFlags(changed or 1),
        )
    }
}
