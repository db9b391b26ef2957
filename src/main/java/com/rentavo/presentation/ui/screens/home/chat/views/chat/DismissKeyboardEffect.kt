/*
 * Hides the chat input UI through ChatTranslateViewModel.hideKeyboard when input is no longer
 * ready but the input UI is still reported as shown.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import unnamed.AppLogger

internal fun dismissKeyboardEffect(
    inputReadyState: MutableState<Boolean>,
    showInputUiState: MutableState<Boolean>,
    focusManager: FocusManager,
    onDismiss: () -> Unit,
    topicsVisibleState: MutableState<Boolean>,
) {
    // If input is ready or the UI is already hidden, the call does nothing.
    if (!inputReadyState.value && ChatTranslateViewModel.isInputUiShown(showInputUiState)) {
        AppLogger.instance.debug("System keyboard was dismissed externally. Hiding our input UI.")
        ChatTranslateViewModel.hideKeyboard(focusManager, onDismiss, showInputUiState, topicsVisibleState)
    }
}
