/*
 * Jumps the pager to page 0 at once, without animation.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToFirstPage(pagerState: PagerState) {
    pagerState.scrollToPage(0)
}
