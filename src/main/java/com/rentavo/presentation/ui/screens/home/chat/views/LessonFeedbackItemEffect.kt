/*
 * Starts one lesson feedback item's entrance by fading alpha to 1f over 500 ms while a child
 * coroutine runs the staggered reveal on the scale animatable.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import x.s_2

internal suspend fun CoroutineScope.LessonFeedbackItemEffect(
    alpha: Animatable<Float, AnimationVector1D>,
    visibleState: MutableState<Boolean>,
    index: Int,
    scale: Animatable<Float, AnimationVector1D>,
) {
    // Launched first so that the scale stagger runs alongside the fade rather than after it.
    launch { LessonFeedbackStaggerEffect(visibleState, index, scale) }

    alpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 500, easing = s_2.a),
    )
}
