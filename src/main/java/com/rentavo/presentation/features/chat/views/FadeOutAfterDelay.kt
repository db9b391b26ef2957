/*
 * Suspends the caller while the alpha fades to 0 over 500 ms, then reports completion.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import unnamed.ColorSpace2

suspend fun fadeOutAfterDelay(
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit,
) {
    alphaAnimatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 500,
            easing = ColorSpace2.easing
        )
    )
    // This is reached only if the fade finishes, because a cancelled animateTo throws before this
    // call.
    onFinished()
}
