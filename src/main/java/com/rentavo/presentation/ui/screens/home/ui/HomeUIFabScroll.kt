package com.rentavo.presentation.ui.screens.home.ui

import U.J_2
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This launches the delayed nudge only if the flag is set and the check on lazyListState.i passes.
 * Both are checked again after the delay.
 */
internal fun homeUiFabScroll(
    lazyListState: LazyListState,
    scope: CoroutineScope,
    showFabState: J_2,
) {
    if (showFabState.value as Boolean) {
        val firstItem = lazyListState.i
        if (!firstItem.b()) {
            scope.launch { homeUiScrollToTop(lazyListState, showFabState) }
        }
    }
}
