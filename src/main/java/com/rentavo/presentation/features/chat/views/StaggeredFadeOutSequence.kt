/*
 * When fading in, resets the alpha to 0 at once; otherwise it waits and then starts a fade-out
 * that calls onFinished.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun staggeredFadeOutSequence(
    scope: CoroutineScope,
    shouldFadeIn: Boolean,
    delayIndex: Int,
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit,
) {
    if (shouldFadeIn) {
        alphaAnimatable.snapTo(0f)
    } else {
        delay(500.milliseconds)
        // For example, delayIndex 3 adds 450 ms, so that item starts fading 950 ms in, after lower
        // indices.
        delay((delayIndex * 150L).toDuration(unit = DurationUnit.MILLISECONDS))
        // Launched in scope, so this function returns after the delays without waiting out the 500
        // ms fade.
        scope.launch {
            fadeOutAfterDelay(alphaAnimatable, onFinished)
        }
    }
}
