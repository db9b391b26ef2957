/*
 * Once the confetti animation's progress reaches exactly 1, hides the confetti and then runs the
 * end callback; earlier progress does nothing.
 */
package com.rentavo.presentation.ui.screens.home.stories

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun lessonCompletedConfetti(
    showConfetti: MutableState<Boolean>,
    onAnimationEnd: () -> Unit = {},
    animationProgress: State<Number>,
){
    if (animationProgress.value.toFloat() == 1f) {
        showConfetti.value = false
        onAnimationEnd()
    }
}
