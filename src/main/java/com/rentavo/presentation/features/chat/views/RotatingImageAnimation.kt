/*
 * Winds back to -15 degrees over 300 ms, then spins to 360 over 1000 ms, and does nothing unless
 * isRotating is already true.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun rotatingImageAnimation(
    rotationAnimatable: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit,
    isRotating: MutableState<Boolean>,
) {
    if (!isRotating.value) return
    rotationAnimatable.animateTo(
        targetValue = -15f,
        animationSpec = tween(durationMillis = 300)
    )
    rotationAnimatable.animateTo(
        targetValue = 360f,
        animationSpec = tween(durationMillis = 1000)
    )
    // 360 and 0 look the same, so snapping back resets the value for the next run without a
    // visible jump.
    rotationAnimatable.snapTo(0f)
    isRotating.value = false
    onFinished()
}
