/*
 * Animates the hold progress back to 0 over one second after an unfinished hold is released.
 */
package com.rentavo.presentation.features.personalization.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun runReleaseAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 1000),
    )
}
