package com.rentavo.presentation.ui.screens.main.league

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Shows loading while running [action], keeps it for two more seconds,
 * then hides it and scrolls the list back to the top.
 */
suspend fun runLoadingSequence(action: suspend () -> Unit, loading: MutableState<Boolean>, listState: androidx.compose.foundation.lazy.LazyListState) {
    loading.value = true
    action()
    // The indicator stays visible for two seconds after action returns, however long action itself
    // took.
    delay(2000L)
    loading.value = false
    listState.scrollToItem(0)
}
