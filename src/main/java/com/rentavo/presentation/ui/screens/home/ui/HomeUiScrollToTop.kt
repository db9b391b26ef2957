package com.rentavo.presentation.ui.screens.home.ui

import androidx.compose.runtime.State
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

// After two seconds, nudges the list by 350px if the flag is still set and no scroll is running.
internal suspend fun homeUiScrollToTop(lazyListState: LazyListState, scrollToTopState: State<*>) {
    delay(2000L)
    // The flag is read after the delay, so clearing it within the two seconds stops the nudge.
    if (scrollToTopState.value as Boolean) {
        if (!lazyListState.isScrollInProgress) {
            // Scrolls 350 pixels forward, animated over 800 ms.
            lazyListState.animateScrollBy(350f, tween(800))
        }
    }
}
