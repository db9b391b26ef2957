/*
 * Adapts a SelectionState into a function that selects the ValueState it is called with.
 */
package com.rentavo.presentation.ui.screens.onboarding.baselistonboarding

import unnamed.SelectionState
import unnamed.ValueState

internal class SelectItemAction(
    private val receiver: SelectionState,
) : (ValueState) -> Unit {
    override fun invoke(item: ValueState) {
        receiver.select(item)
    }
}
