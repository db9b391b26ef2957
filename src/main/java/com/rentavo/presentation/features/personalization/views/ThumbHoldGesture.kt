/*
 * Handles one thumb press: restarts hold progress at 0, runs the hold animation in its own
 * coroutine, and waits for release. Releasing before the hold completes cancels it and animates
 * progress back to 0.
 */
package com.rentavo.presentation.features.personalization.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun thumbHoldPress(
    pressScope: PressGestureScope,
    coroutineScope: CoroutineScope,
    animatable: Animatable<Float, AnimationVector1D>,
    triggered: MutableState<Boolean>,
    isHolding: MutableState<Boolean>,
    onHold: MutableState<() -> Unit>,
) {
    // Once a hold has fired, later presses do nothing.
    if (triggered.value) return

    isHolding.value = true

    animatable.snapTo(0f)
    val animJob = coroutineScope.launch {
        runHoldAnimation(
            animatable = animatable,
            triggered = triggered,
            onHold = onHold,
        )
    }

    try {
        pressScope.tryAwaitRelease()
    } finally {
        // Runs in finally so a cancelled gesture also clears the holding flag.
        isHolding.value = false

        if (!triggered.value) {
            animJob.cancel()
            coroutineScope.launch {
                runReleaseAnimation(animatable)
            }
        }
    }
}
