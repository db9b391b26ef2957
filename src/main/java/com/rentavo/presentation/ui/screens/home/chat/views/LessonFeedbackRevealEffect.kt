package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import x.s_2

/**
 * Suspends for the full 500 ms animation to 1f; visibleState flips only after it completes.
 */
internal suspend fun LessonFeedbackRevealEffect(
    alpha: Animatable<Float, AnimationVector1D>,
    visibleState: MutableState<Boolean>,
) {
    alpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 500, easing = s_2.a),
    )
    visibleState.value = true
}
