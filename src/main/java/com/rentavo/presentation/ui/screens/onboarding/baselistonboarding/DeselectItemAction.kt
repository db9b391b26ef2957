/*
 * Adapts a SelectionState into a function that deselects the ValueState it is called with.
 */
package com.rentavo.presentation.ui.screens.onboarding.baselistonboarding

import unnamed.SelectionState
import unnamed.ValueState

internal class DeselectItemAction(
    private val receiver: SelectionState,
) : (ValueState) -> Unit {
    override fun invoke(item: ValueState) {
        receiver.deselect(item)
    }
}
