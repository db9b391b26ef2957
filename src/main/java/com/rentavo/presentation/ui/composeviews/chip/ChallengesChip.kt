/*
 * Animates a chip's fill toward the given fraction over 800 ms with ease-out, unless the caller
 * asks to skip it.
 */
package com.rentavo.presentation.ui.composeviews.chip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween

private suspend fun animateChipIn(
    skipAnimation: Boolean,
    animatable: Animatable<Float, AnimationVector1D>,
    fillFraction: Float,
) {
    // When skipping, the animatable keeps whatever value it already holds, because no snap
    // happens.
    if (skipAnimation) return
    animatable.animateTo(
        fillFraction,
        tween(durationMillis = 800, easing = EaseOut),
    )
}
