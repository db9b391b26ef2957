/*
 * Highlights a title by replaying a 700 ms animation from 0 to 1. Without a highlight, the value
 * snaps straight to 1, so both paths end at 1.
 */
package com.rentavo.presentation.ui.composeviews.text

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun animateHighlight(
    highlight: Boolean,
    animatable: Animatable<Float, AnimationVector1D>,
) {
    when {
        !highlight -> animatable.snapTo(1f)
        else -> {
            // Resetting to 0 starts each highlight from the same point, even if an earlier run
            // stopped midway.
            animatable.snapTo(0f)

            animatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 700,
                ),
            )
        }
    }
}
