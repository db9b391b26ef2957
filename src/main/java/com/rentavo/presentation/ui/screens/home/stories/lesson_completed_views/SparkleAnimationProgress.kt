/*
 * Drives sparkle and visibility from Lottie progress. It fires onSparkle once progress passes
 * 0.35, and hides the view only at exactly 1.
 */
package com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun sparkleAnimationProgress(
    sparklePlayed: MutableState<Boolean>,
    onSparkle: () -> Unit,
    visibleState: MutableState<Boolean>,
    lottieProgress: State<Float>,
) {
    if (lottieProgress.value > 0.35f) {
        if (!sparklePlayed.value) {
            onSparkle()
            // The flag stops later frames above 0.35 from firing onSparkle again.
            sparklePlayed.value = true
        }
    }

    if (lottieProgress.value == 1f) {
        visibleState.value = false
    }
}
