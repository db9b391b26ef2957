/*
 * Runs a one-shot scale pulse from a composable effect keyed on visibility and the streak count.
 */
package com.rentavo.presentation.features.streak.compose_views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

// Pulses the streak counter once, then reports completion.
@Composable
private fun StreakDayTopBarEffect(
    visible: Boolean,
    streakCount: Int?,
    scale: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit,
) {
    // A change to either key cancels a running pulse and starts over, so a cancelled run never
    // reaches onFinished.
    LaunchedEffect(visible, streakCount) {
        if (visible && streakCount != null) {
            // Snapping to 1 first makes each run start at normal size, even when a previous pulse
            // was cut off partway.
            scale.snapTo(1f)
            // Grows to 130% over 450 ms, and the next call shrinks back over another 450 ms, about
            // 900 ms in all.
            scale.animateTo(
                targetValue = 1.3f,
                animationSpec = tween(
                    durationMillis = 450,
                    easing = FastOutSlowInEasing,
                ),
            )
            scale.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 450,
                    easing = FastOutSlowInEasing,
                ),
            )
            // Reached only after both animations complete; nothing is reported while hidden or
            // while the count is null.
            onFinished()
        }
    }
}
