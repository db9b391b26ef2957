/*
 * Re-runs SubTitle on restart with the captured subtitle, setting bit 0 of the saved mask to force
 * it and ignoring p2.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

 class SubTitleContent(
    private val subTitle: String,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        SubTitle(
            subTitle,
            p1,
            updateChangedFlags(changed or 1),
        )
    }
}
