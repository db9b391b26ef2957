package com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun microWinsAchievementsEnd(
    visibleState: MutableState<Boolean>,
    onAnimationEnd: () -> Unit,
    lottieProgress: State<Float>,
) {
    // Acts once progress reaches 0.70 while visible, and hides the view before notifying.
    if (lottieProgress.value >= 0.70f && visibleState.value) {
        visibleState.value = false
        onAnimationEnd.invoke()
    }
}
