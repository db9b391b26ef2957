/*
 * Drives the hold progress from its current value to 1 over two seconds, then fires the hold
 * callback once.
 */
package com.rentavo.presentation.features.personalization.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.tween

internal suspend fun runHoldAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    triggered: MutableState<Boolean>,
    onHold: MutableState<() -> Unit>,
) {
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 2000),
    )

    // The triggered flag stops a second callback if the hold already completed.
    if (!triggered.value) {
        triggered.value = true
        onHold.value()
    }
}
