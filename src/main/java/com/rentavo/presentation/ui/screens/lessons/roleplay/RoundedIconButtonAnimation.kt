/*
 * Plays a hide-and-fade-in transition around a page change: it calls onPageSelected, hides the
 * icon at once, flips the boolean state, then fades the icon in over 500 ms before calling
 * selectPage.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun animateRoundedIcon(
    onPageSelected: () -> Unit,
    alphaAnimation: Animatable<Float, AnimationVector1D>,
    selectPage: () -> Unit,
    currentPageIndex: MutableIntState,
    selectedPageIndex: MutableState<Boolean>,
) {
    val targetIndex = currentPageIndex.value
    // An index of 0 or below skips everything, including both callbacks.
    if (targetIndex <= 0) return

    onPageSelected()

    alphaAnimation.snapTo(0f)
    // Flip the state while the icon is hidden, then fade it back in
    selectedPageIndex.value = !selectedPageIndex.value

    delay(50L)
    alphaAnimation.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 500),
    )
    // Runs only after the fade ends, about 550 ms after onPageSelected.
    selectPage()
}
