/*
 * Drives a selectable item's fill. The first selection only reveals the fill, later selections
 * replay a 500 ms sweep from 0 to 1, and deselection snaps the value to 1.
 */
package com.rentavo.presentation.ui.composeviews.onboardinglistitem

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun animateSelectable(
    selected: Boolean,
    fillVisible: MutableState<Boolean>,
    animatable: Animatable<Float, AnimationVector1D>,
) {
    when {
        selected -> {
            // The first selection flips the visibility flag without touching the animatable.
            if (!fillVisible.value) {
                fillVisible.value = true
            } else {
                animatable.snapTo(0f)
                // A 50 ms pause holds the value at 0 before the sweep begins.
                delay(50L)
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 500,
                    ),
                )
            }
        }
        else -> animatable.snapTo(1f)
    }
}
