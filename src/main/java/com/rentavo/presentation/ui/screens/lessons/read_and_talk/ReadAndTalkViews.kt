/*
 * Jumps the pager to the given page without animation, suspending until the scroll completes.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollPagerToPage(
    pagerState: PagerState,
    page: Int,
) {
    pagerState.scrollToPage(page)
}
