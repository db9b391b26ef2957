/*
 * Animates the score circle toward getExtraScore() in one of two modes. One is a 1-second
 * extra-score pass that only calls onExtraScoreFinished. The other is a 5-second main pass,
 * bracketed by start and finish callbacks and state flags.
 */
package com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import unnamed.Logger

suspend fun animateScoreCircle(
    extraScoreEnabled: MutableState<Boolean>,
    scoreAnimatable: Animatable<Float, AnimationVector1D>,
    getExtraScore: () -> Int,
    onExtraScoreFinished: () -> Unit,
    animatingState: MutableState<Boolean>,
    onScoreStart: () -> Unit,
    onScoreFinished: () -> Unit,
    doneState: MutableState<Boolean>,
) {
    if (extraScoreEnabled.value) {
        Logger.log("launch extra-score animation")
        scoreAnimatable.animateTo(
            targetValue = getExtraScore().toFloat(),
            animationSpec = tween(1000),
        )
        Logger.log("finish extra-score animation")
        onExtraScoreFinished()
        // Returning early means the extra-score pass never changes animatingState or doneState.
        return
    }

    Logger.log("launch score animation")
    animatingState.value = true

    onScoreStart.invoke()

    scoreAnimatable.animateTo(
        targetValue = getExtraScore().toFloat(),
        animationSpec = tween(5000),
    )

    Logger.log("finish score animation")
    onScoreFinished.invoke()
    // doneState is set last. If animateTo is cancelled, these lines are skipped and animatingState
    // stays true.
    animatingState.value = false
    doneState.value = true
}
