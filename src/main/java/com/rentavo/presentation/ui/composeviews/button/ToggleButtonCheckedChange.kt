package com.rentavo.presentation.ui.composeviews.button

import functions.Action0
import functions.Callback1

internal class ToggleButtonCheckedChange(
    private val onClick: Action0,
) : Callback1 {
    /**
     * The checked value is dropped, so onClick runs the same for either state.
     */
    override fun invoke(checked: Boolean) {
        onClick.invoke()
    }
}
