/*
 * Holds back an item's reveal by 500 ms plus 150 ms per index, so items appear one after another,
 * then hands the animatable to the reveal effect.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.LessonFeedbackStaggerEffect(
    visibleState: MutableState<Boolean>,
    index: Int,
    alpha: Animatable<Float, AnimationVector1D>,
) {
    // Already revealed: shown at full size at once, without staggering.
    if (visibleState.value) {
        alpha.snapTo(1f)
        return
    }

    delay(timeMillis = 500L)
    // Index 3 waits 500 + 450 = 950 ms in total.
    delay(timeMillis = index * 150L)
    // Launched in the receiver scope, so this returns without waiting for the 500 ms reveal.
    launch { LessonFeedbackRevealEffect(alpha, visibleState) }
}
