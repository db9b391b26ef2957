package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

/**
 * Unlike the guarded variant, this calls j after 100 ms without checking lazyListState.i.
 */
internal suspend fun homeUiScrollToItemDelayed(lazyListState: LazyListState, targetIndex: Int) {
    delay(100L)
    lazyListState.j(targetIndex, -40)
}
