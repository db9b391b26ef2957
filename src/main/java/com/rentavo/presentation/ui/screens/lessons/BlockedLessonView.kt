/*
 * Runs one step of a lesson animation: unless no steps remain, it reports the start, resets
 * progress to 0, flips the visibility flag, waits briefly, animates progress to 1 over 500 ms and
 * then reports completion.
 */
package com.rentavo.presentation.ui.screens.lessons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import kotlinx.coroutines.delay
import w.t_2

private suspend fun blockedLessonAnimation(
    onStart: () -> Unit,
    animatable: Animatable<Float, AnimationVector1D>,
    onComplete: () -> Unit,
    remaining: ParcelableSnapshotMutableIntState,
    visible: ParcelableSnapshotMutableState<Boolean>,
) {
    // A count of 0 or below returns early, so neither callback fires.
    if (remaining.intValue <= 0) return

    onStart()

    animatable.snapTo(0f)
    // Toggled rather than set, so two runs in a row bring the flag back to its starting value.
    visible.value = !visible.value

    delay(LESSON_ANIMATION_INTERVAL)
    animatable.animateTo(1f, tween(durationMillis = 500, easing = t_2.d))
    // Skipped if the coroutine is cancelled during the delay or the animation.
    onComplete()
}

private const val LESSON_ANIMATION_INTERVAL = 50L
