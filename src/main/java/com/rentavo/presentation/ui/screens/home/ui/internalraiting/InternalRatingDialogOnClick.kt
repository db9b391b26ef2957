/*
 * Submit click handler: sets the state to true first, then runs the wrapped onClick.
 */
package com.rentavo.presentation.ui.screens.home.ui.internalraiting

import androidx.compose.runtime.MutableState

internal class InternalRatingDialogOnClick(
    private val state: MutableState<Boolean>,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        state.value = true
        onClick()
    }
}
