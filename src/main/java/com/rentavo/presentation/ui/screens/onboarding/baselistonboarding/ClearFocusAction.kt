/*
 * Wraps a SelectionState as a no-argument function that clears its focus when invoked.
 */
package com.rentavo.presentation.ui.screens.onboarding.baselistonboarding

import unnamed.SelectionState

internal class ClearFocusAction(private val receiver: SelectionState) : () -> Unit {
    override fun invoke() {
        receiver.clearFocus()
    }
}
