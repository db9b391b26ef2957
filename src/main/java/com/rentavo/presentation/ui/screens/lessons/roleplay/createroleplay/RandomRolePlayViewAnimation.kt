/*
 * Runs one blink cycle: it calls onAnimationStart, snaps the animatable to 0, flips blinkState,
 * waits 50 ms, animates to 1 over 500 ms, then calls onAnimationEnd. repeatCount is only read
 * here, and this class never lowers it.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay.createroleplay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RandomRolePlayViewAnimation(
    private val onAnimationStart: () -> Unit,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onAnimationEnd: () -> Unit,
    private val repeatCount: MutableIntState,
    private val blinkState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A count of zero or less skips the whole cycle, including both callbacks.
        if (repeatCount.intValue <= 0) return
        onAnimationStart()
        animatable.snapTo(0f)
        blinkState.value = !blinkState.value
        delay(50)
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 500),
        )
        // animateTo suspends until the tween finishes and throws if cancelled, so this call is
        // then skipped.
        onAnimationEnd()
    }
}
