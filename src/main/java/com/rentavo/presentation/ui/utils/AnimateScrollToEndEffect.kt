/*
 * Scrolls a lazy list to its last item. Non-reversed lists animate to the last index and call
 * completedAnimation. Reversed lists hand off to scrollForward unless the last item is visible;
 * then they animate by its overflow and set isCompleteScrolling.
 */
package com.rentavo.presentation.ui.utils

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import unnamed.ScrollStateHolder
import unnamed.ScrollStrategy

private suspend fun CoroutineScope.animateScrollToEnd(
    totalItemsCount: Int,
    isReversed: Boolean,
    completedAnimation: () -> Unit,
    isCompleteScrolling: MutableState<Boolean>,
    scrollStateHolder: ScrollStateHolder,
    scrollStrategy: ScrollStrategy,
    scrollForwardOnly: Boolean,
    scrollAnimation: AnimationSpec<Float>,
    bottomInsetPx: Float,
    lazyListState: LazyListState,
) {
    if (totalItemsCount <= 0) return

    // Only the measured-scroll branch below sets this flag, so later calls after it do nothing.
    if (isCompleteScrolling.value) return

    if (!isReversed) {
        lazyListState.animateScrollToItem(totalItemsCount - 1)
        completedAnimation()
        return
    }

    if (scrollForwardOnly) {
        scrollForward(
            lazyListState,
            scrollAnimation,
            scrollStrategy,
            isCompleteScrolling,
            scrollStateHolder,
        )
        return
    }

    // Example: last item offset 900, size 300, viewport end 1100, inset 50 gives endPx 1050 and a
    // scroll of 150px.
    val layoutInfo = lazyListState.layoutInfo
    // How far the last item's bottom edge extends past the viewport end, less the bottom inset.
    val distanceToBottom =
        layoutInfo.visibleItemsInfo
            .lastOrNull { it.index == totalItemsCount - 1 }
            ?.let { item ->
                val endPx = layoutInfo.viewportEndOffset - bottomInsetPx.toInt()
                (item.offset + item.size - endPx)
                    .coerceAtLeast(0)
                    .takeIf { it >= 0 }
                    ?.toFloat()
            }

    // Null when the last item is not laid out on screen, so its overflow cannot be measured.
    if (distanceToBottom == null) {
        scrollForward(
            lazyListState,
            scrollAnimation,
            scrollStrategy,
            isCompleteScrolling,
            scrollStateHolder,
        )
        return
    }

    lazyListState.animateScrollBy(distanceToBottom, scrollAnimation)

    isCompleteScrolling.value = true
}
