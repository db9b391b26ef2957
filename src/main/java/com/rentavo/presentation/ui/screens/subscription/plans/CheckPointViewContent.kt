/*
 * Re-runs CheckPointView on restart with the captured text, setting bit 0 of the saved mask to
 * force it and ignoring p2.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

 class CheckPointViewContent(
    private val text: String,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        CheckPointView(
            text,
            p1,
            updateChangedFlags(changed or 1),
        )
    }
}
