/*
 * Calls onSwipe with the fixed screenName for each value of the list state's swiped reading that
 * passes distinctChanges, and suspends until cancelled.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import unnamed.LazyListStateSupplier
import unnamed.distinctChanges

private suspend fun trackSwipes(
    listState: LazyListState,
    onSwipe: (content: String) -> Unit,
    screenName: String,
) {
    snapshotFlow { LazyListStateSupplier.swiped(listState = listState) }
        .distinctChanges()
        .collect { onSwipe(screenName) }
}
