package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

internal suspend fun homeUiScrollToItemGuarded(lazyListState: LazyListState, targetIndex: Int) {
    delay(100L)
    // The check runs after the delay, so the state at 100 ms decides whether the scroll runs.
    if (!lazyListState.isScrollInProgress) {
        lazyListState.scrollToItem(targetIndex, -40)
    }
}
