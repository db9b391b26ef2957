/*
 * A function object that calls SourceDialogView again with its captured visibility, three click
 * callbacks and flags. Bit 0 of changed is set through K, so 0 becomes 1, and the changedValue
 * passed in is ignored.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

import L.ComposeSupport
import androidx.compose.runtime.d_2

class SourceDialogUpdate(
    private val visible: Boolean,
    private val onPositiveClick: () -> Unit,
    private val onNegativeClick: () -> Unit,
    private val onNeutralClick: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        changedValue: Int,
    ) {
        SourceDialogView(visible, onPositiveClick, onNegativeClick, onNeutralClick, composer, ComposeSupport.K(changed or 1), changed1)
    }
}
