package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This launches the delayed nudge only if the flag is set and no scroll is running.
 * Both are checked again after the delay.
 */
internal fun homeUiFabScroll(
    lazyListState: LazyListState,
    scope: CoroutineScope,
    showFabState: State<*>,
) {
    if (showFabState.value as Boolean) {
        if (!lazyListState.isScrollInProgress) {
            scope.launch { homeUiScrollToTop(lazyListState, showFabState) }
        }
    }
}
