/*
 * Scrolls the pager one page forward with a 550 ms tween using PagerScrollEasing, suspending until
 * the animation ends.
 */
package com.rentavo.presentation.features.lesson_challenges.views

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import unnamed.PagerScrollEasing

suspend fun PagerState.scrollToNextChallenge() {
    animateScrollToPage(
        page = currentPage + 1,
        animationSpec = tween(durationMillis = 550, easing = PagerScrollEasing)
    )
}
