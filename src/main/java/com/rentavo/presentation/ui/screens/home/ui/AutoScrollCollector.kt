/*
 * Flow collector that scrolls a lazy list to targetIndex after a delay. It does this once the last
 * item is visible and the list isn't scrolling.
 */
package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class AutoScrollCollector(
    private val targetIndex: Int,
    private val delayMillis: Long,
    private val shouldScroll: () -> Boolean,
    private val listState: LazyListState,
    private val animate: Boolean,
    private val onScrolled: () -> Unit
) : FlowCollector<Pair<Boolean, Boolean>> {
    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        onVisibilityChanged(value)
    }

    suspend fun onVisibilityChanged(pair: Pair<Boolean, Boolean>) {
        val (lastItemVisible, isScrolling) = pair

        // A negative targetIndex turns off auto-scrolling completely.
        if (targetIndex < 0) return
        if (lastItemVisible && !isScrolling) {
            delay(delayMillis)
            // After the delay, both conditions are checked again because visibility or scrolling
            // may have changed while it waited.
            if (!shouldScroll()) return
            if (listState.isScrollInProgress) return
            if (animate) {
                listState.animateScrollToItem(targetIndex)
            } else {
                listState.scrollToItem(targetIndex)
            }
            // onScrolled runs only after a scroll call has finished, and never when one of the
            // checks returns early.
            onScrolled()
        }
    }

}
