package com.rentavo.presentation.ui.screens.main.league

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay
import unnamed.visibleItemIndices

/**
 * After a short delay, scrolls the league list to the item at [index] when that index
 * lies within the list and the item is not currently visible.
 */
suspend fun scrollToFirstUnseenItem(
    listState: LazyListState,
    itemCount: () -> Int,
    index: () -> Int
) {
    // The delay runs before anything is read, so the visible items, count and index all reflect
    // the list as it is after the wait.
    delay(650L)
    val visibleIndices = visibleItemIndices(listState)
    val itemCountVal = itemCount()
    // index() is evaluated again for each check and for the scroll, so every use sees its current
    // value.
    if (index() in 0 until itemCountVal && !visibleIndices.contains(index())) {
        listState.scrollToItem(index())
    }
}
