package com.rentavo.presentation.ui.composeviews.dialog

import functions.Action0

internal class RentavoDialogAction4(
    private val action: Action0,
) : Action0 {
    /**
     * This is the wrapper kept in the composer slot; each call goes straight to onClick.
     */
    override fun invoke() {
        action.invoke()
    }
}
