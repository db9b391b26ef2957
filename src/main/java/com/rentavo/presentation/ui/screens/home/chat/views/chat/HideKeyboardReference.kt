/*
 * Holds the arguments for ChatTranslateViewModel.hideKeyboard, so invoking this object with no
 * arguments calls it with the captured focus manager, callback and states.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class HideKeyboardReference(
    private val focusManager: FocusManager,
    private val onDismiss: () -> Unit,
    private val showInputUiState: MutableState<Boolean>,
    private val topicsVisibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        ChatTranslateViewModel.hideKeyboard(focusManager, onDismiss, showInputUiState, topicsVisibleState)
    }
}
