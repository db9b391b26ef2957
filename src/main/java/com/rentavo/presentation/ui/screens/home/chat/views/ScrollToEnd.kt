/*
 * Scrolls the list by half the stored count, then runs the callback; skipping returns without
 * calling it.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

suspend fun scrollToEnd(
    skipScroll: Boolean,
    listState: LazyListState,
    countState: MutableState<Int?>,
    onComplete: () -> Unit,
) {
    if (skipScroll) return

    // A null count becomes 0, which scrolls nothing but still reaches onComplete.
    val height = countState.value ?: 0
    // A count of 400 scrolls the list by 200 pixels.
    val velocity = height / 2f
    // 800 ms linear scroll, starting after a 150 ms delay.
    val animation = TweenSpec<Float>(800, 150, LinearEasing)
    listState.animateScrollBy(velocity, animation)
    onComplete()
}
