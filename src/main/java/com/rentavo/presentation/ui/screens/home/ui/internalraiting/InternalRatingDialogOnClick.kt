package com.rentavo.presentation.ui.screens.home.ui.internalraiting

import L.I_2

internal class InternalRatingDialogOnClick(
    private val state: I_2<Boolean>,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The flag is set first, so onClick already sees the submitted state.
        state.value = true
        onClick()
    }
}
