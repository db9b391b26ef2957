/*
 * Calls onSwipe whenever a lazy list goes from showing no items to showing some, including at
 * first composition if items are already visible.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
internal fun TrackSwipeAnalytics(
    lazyListState: LazyListState,
    onSwipe: () -> Unit,
) {
    // Keyed on the state, so swapping in a new list state restarts tracking; distinctUntilChanged
    // keeps repeated true values from firing again.
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.isNotEmpty() }
            .distinctUntilChanged()
            .collect { isVisible ->
                if (isVisible) {
                    onSwipe()
                }
            }
    }
}
