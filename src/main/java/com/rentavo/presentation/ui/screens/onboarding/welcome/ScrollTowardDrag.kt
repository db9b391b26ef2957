package com.rentavo.presentation.ui.screens.onboarding.welcome

import androidx.compose.foundation.pager.PagerState
import unnamed.PagerDragState

private suspend fun scrollTowardDrag(
    pagerState: PagerState,
    dragState: PagerDragState,
) {
    // A positive drag goes back one page, any other drag goes forward one page.
    val direction = if (dragState.dragAmount() > 0f) -1 else 1
    // Clamped to 0..pageCount-1, so dragging forward on page 2 of 3 pages stays on page 2.
    val targetIndex =
        (pagerState.currentPage + direction).coerceIn(
            0,
            pagerState.pageCount - 1,
        )
    pagerState.animateScrollToPage(targetIndex)
}
