/*
 * Fades alphaAnimatable in to 1 over 500 ms. At the same time, a child coroutine runs the
 * staggered sequence on the separate animatable, which either resets it to 0 or fades it out after
 * a delay.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ColorSpace2

suspend fun fadeInThenSequence(
    scope: CoroutineScope, alphaAnimatable: Animatable<Float, AnimationVector1D>,
    shouldFadeIn: Boolean,
    delayIndex: Int,
    animatable: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit,
) {
    // This is launched rather than called so that the fade-in below starts at once instead of
    // waiting out the staggered delays.
    scope.launch {
        staggeredFadeOutSequence(
            scope = this,
            shouldFadeIn = shouldFadeIn,
            delayIndex = delayIndex,
            alphaAnimatable = animatable,
            onFinished = onFinished,
        )
    }

    alphaAnimatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = ColorSpace2.easing
        )
    )
}
