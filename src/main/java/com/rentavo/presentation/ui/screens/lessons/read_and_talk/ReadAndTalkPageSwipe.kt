/*
 * Reports a pager page change once by comparing the last recorded page with the pager's current
 * page, passing old page, new page and direction to the callback, then recording the new page.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState
import com.rentavo.domain.analytics.AnalyticsEvent.ReadAndTalkSwipe.SwipeDirection

private suspend fun reportPagerSwipe(
    pagerState: PagerState,
    onPageChanged: (Int, Int, SwipeDirection) -> Unit,
    currentPage: MutableState<Int>,
) {
    if (currentPage.value != pagerState.currentPage) {
        val direction =
            if (pagerState.currentPage > currentPage.value) {
                SwipeDirection.Right
            } else {
                SwipeDirection.Left
            }
        onPageChanged(currentPage.value, pagerState.currentPage, direction)
        // Updated after the callback, so onPageChanged still sees the old page in currentPage.
        currentPage.value = pagerState.currentPage
    }
}
