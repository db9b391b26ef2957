/*
 * Launches a coroutine in the given scope that, after 100 ms, scrolls the list to the target index
 * with a -40 offset.
 */
package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun homeUiScrollEffect(
    scope: CoroutineScope,
    lazyListState: LazyListState,
    targetIndex: Int,
) {
    scope.launch { homeUiScrollToItemDelayed(lazyListState, targetIndex) }
}
