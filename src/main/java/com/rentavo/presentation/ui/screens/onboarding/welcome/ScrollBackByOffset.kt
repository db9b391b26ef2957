/*
 * Animates the pager back by offset pixels, negating it so a positive offset scrolls backward.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState

private suspend fun scrollBackByOffset(
    pagerState: PagerState,
    offset: Float,
) {
    pagerState.animateScrollBy(-offset)
}
