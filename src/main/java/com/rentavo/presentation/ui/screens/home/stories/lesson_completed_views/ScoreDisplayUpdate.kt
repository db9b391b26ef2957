/*
 * While the extra score is shown, displays the score plus 5, capped at 100.
 */
package com.rentavo.presentation.ui.screens.home.stories.lesson_completed_views

import androidx.compose.runtime.MutableState

fun updateDisplayedScore(
    extraScoreShown: MutableState<Boolean>,
    displayedScore: MutableState<Int>,
    getScore: () -> Int,
) {
    if (extraScoreShown.value) {
        val newScore: Int = getScore() + 5
        // Example: 97 + 5 = 102 becomes 100.
        val capped = if (newScore > 100) 100 else newScore
        displayedScore.value = capped
    }
}
