/*
 * Once the Lottie progress reaches exactly 1f, this hides the coachmark, reports completion
 * through onFinish, and resets progressAnim to 0f for the next showing.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun CoachmarkFinishEffect(
    visibleState: MutableState<Boolean>,
    onFinish: () -> Unit,
    progressAnim: MutableFloatState,
    lottieProgress: State<Float>,
) {
    if (lottieProgress.value == 1f) {
        visibleState.value = false
        onFinish()
        progressAnim.floatValue = 0f
    }
}
