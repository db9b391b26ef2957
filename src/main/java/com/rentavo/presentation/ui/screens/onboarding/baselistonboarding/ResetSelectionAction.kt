/*
 * Wraps a SelectionState as a no-argument function that resets it when invoked.
 */
package com.rentavo.presentation.ui.screens.onboarding.baselistonboarding

import unnamed.SelectionState

internal class ResetSelectionAction(
    private val receiver: SelectionState,
) : () -> Unit {
    override fun invoke() {
        receiver.reset()
    }
}
