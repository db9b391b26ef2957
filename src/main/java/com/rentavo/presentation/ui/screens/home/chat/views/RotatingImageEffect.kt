/*
 * Plays a one-shot spin for a visible image: it winds back to -15f over 300 ms, turns to 360f over
 * 1000 ms, then hides the image and calls onFinish.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

internal suspend fun RotatingImageEffect(
    rotation: Animatable<Float, AnimationVector1D>,
    onFinish: () -> Unit,
    visibleState: MutableState<Boolean>,
) {
    // A hidden image skips the spin entirely, so onFinish is not called.
    if (!visibleState.value) return

    rotation.animateTo(
        targetValue = -15f,
        animationSpec = tween(durationMillis = 300),
    )
    rotation.animateTo(
        targetValue = 360f,
        animationSpec = tween(durationMillis = 1000),
    )
    // Returns the value to its start so that a later run begins from 0f again.
    rotation.snapTo(0f)

    visibleState.value = false
    onFinish()
}
