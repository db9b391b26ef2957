package com.rentavo.presentation.ui.composeviews.dialog

import functions.Action0

internal class RentavoDialogAction5(
    private val action: Action0,
) : Action0 {
    /**
     * Forwards each call to the wrapped action, adding no behaviour or state.
     */
    override fun invoke() {
        action.invoke()
    }
}
