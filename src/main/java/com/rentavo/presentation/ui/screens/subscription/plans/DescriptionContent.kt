/*
 * Re-runs Description on restart with the captured description text, setting bit 0, the force
 * flag, of the saved mask and ignoring p2.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

 class DescriptionContent(
    private val description: String,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        Description(
            description,
            p1,
            updateChangedFlags(changed or 1),
        )
    }
}
