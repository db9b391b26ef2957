/*
 * Launches a coroutine in the given scope that, after 100 ms, scrolls to the target index unless a
 * scroll is then running.
 */
package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun homeUiScrollEffectGuarded(
    scope: CoroutineScope,
    lazyListState: LazyListState,
    targetIndex: Int,
) {
    scope.launch { homeUiScrollToItemGuarded(lazyListState, targetIndex) }
}
