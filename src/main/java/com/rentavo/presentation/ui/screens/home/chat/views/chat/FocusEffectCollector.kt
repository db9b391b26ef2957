/*
 * Requests focus on the chat input each time the input UI is shown while input is ready, running
 * requestFocusEffect once per entry into that combined state.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

internal suspend fun CoroutineScope.collectFocusEffects(
    showInputUiState: MutableState<Boolean>,
    inputReadyState: MutableState<Boolean>,
    focusRequester: FocusRequester,
) {
    val snapshotFlow = androidx.compose.runtime.snapshotFlow {
        ChatTranslateViewModel.isInputUiShown(showInputUiState) && inputReadyState.value
    }.distinctUntilChanged()
    // Only true passes, so after distinctUntilChanged this is the first true and each later
    // false-to-true change.
    val filtered = snapshotFlow.filter { it }
    filtered.collectLatest {
        requestFocusEffect(showInputUiState, inputReadyState, focusRequester)
    }
}
