/*
 * Calls onCompleted for each value read from the list state that passes distinctChanges, and
 * suspends for as long as the caller's coroutine runs.
 */
package com.rentavo.presentation.ui.screens.lessons.articles

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import unnamed.LazyListStateSupplier
import unnamed.distinctChanges

private suspend fun trackScrollCompletion(
    listState: LazyListState,
    onCompleted: () -> Unit,
) {
    snapshotFlow { LazyListStateSupplier.completed(listState = listState) }
        .distinctChanges()
        .collect { onCompleted() }
}
