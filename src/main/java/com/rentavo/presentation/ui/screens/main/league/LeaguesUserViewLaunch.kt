/*
 * Returns without waiting, so a caller that cannot suspend can request the delayed scroll; the
 * scroll runs in its own coroutine and stops if the scope is cancelled.
 */
package com.rentavo.presentation.ui.screens.main.league

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [scrollToFirstUnseenItem] in [coroutineScope].
 */
fun launchScrollToFirstUnseenItem(
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    itemCount: () -> Int,
    index: () -> Int
) {
    coroutineScope.launch {
        // The lambdas are passed on unread, so the item count and index are read only after the
        // scroll's delay, not when this is called.
        scrollToFirstUnseenItem(
            listState,
            itemCount,
            index
        )
    }
}
