/*
 * Watches a lazy list's visibility and scroll state and passes each change to AutoScrollCollector.
 * It suspends until the calling coroutine is cancelled.
 */
package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal suspend fun runAutoScroll(
    canScroll: () -> Boolean,
    listState: LazyListState,
    targetIndex: Int,
    delayMillis: Long,
    animate: Boolean,
    onScrolled: () -> Unit
) {
    // snapshotFlow re-reads state when snapshots change and emits only distinct pairs, so the
    // collector sees each new combination once.
    snapshotFlow {
        val lastItemVisible = canScroll()
        val isScrolling = listState.isScrollInProgress
        lastItemVisible to isScrolling
    }.collect(
        AutoScrollCollector(
            targetIndex = targetIndex,
            delayMillis = delayMillis,
            shouldScroll = canScroll,
            listState = listState,
            animate = animate,
            onScrolled = onScrolled
        )
    )
}
