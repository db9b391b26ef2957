package com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun microWinsAchievementsEnd(
    visibleState: MutableState<Boolean>,
    onAnimationEnd: () -> Unit,
    lottieProgress: State<Float>,
) {
    // Acts only at progress exactly 0.70, and hides the view before notifying.
    if (lottieProgress.value == 0.70f) {
        visibleState.value = false
        onAnimationEnd.invoke()
    }
}
