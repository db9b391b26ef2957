/*
 * Forwards each animation progress value to a callback, signals near-completion from 0.95 upward,
 * and at full progress plays the end sound and completes, using finishedState as a shared latch.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.rentavo.app.R
import com.rentavo.presentation.player.playSoundOnce

internal suspend fun animationProgressEffect(
    onProgress: (Float) -> Unit,
    onNearComplete: () -> Unit,
    context: Context,
    onComplete: () -> Unit,
    progressState: State<Float>,
    finishedState: MutableState<Boolean>,
) {
    onProgress(progressState.value)
    // This check has no latch, so onNearComplete fires again on every call at 0.95 or above.
    if (progressState.value >= 0.95f) {
        onNearComplete()
    }

    // The end sound and the completion callback run only once
    if (progressState.value >= 1f && !finishedState.value) {
        finishedState.value = true
        context.playSoundOnce(R.raw.crafting_end, "crafting-exp")
        onComplete()
    }
}
