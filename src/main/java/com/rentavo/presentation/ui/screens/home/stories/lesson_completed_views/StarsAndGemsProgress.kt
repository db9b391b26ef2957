/*
 * Hides the view only when Lottie progress equals exactly 1f; any lower progress leaves visibility
 * unchanged.
 */
package com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun starsAndGemsProgress(
    visibleState: MutableState<Boolean>,
    lottieProgress: State<Float>,
) {
    if (lottieProgress.value == 1f) {
        visibleState.value = false
    }
}
