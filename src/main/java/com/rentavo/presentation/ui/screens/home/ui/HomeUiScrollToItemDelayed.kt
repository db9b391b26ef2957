package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

/**
 * Unlike the guarded variant, this scrolls after 100 ms without checking for a running scroll.
 */
internal suspend fun homeUiScrollToItemDelayed(lazyListState: LazyListState, targetIndex: Int) {
    delay(100L)
    lazyListState.scrollToItem(targetIndex, -40)
}
