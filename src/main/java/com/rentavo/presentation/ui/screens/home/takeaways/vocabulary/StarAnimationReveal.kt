/*
 * Latches revealed to true the first time the Lottie progress reaches threshold. Later calls never
 * set it back to false.
 */
package com.rentavo.presentation.ui.screens.home.takeaways.vocabulary

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimationState

internal suspend fun starAnimationReveal(
    threshold: Float,
    progress: LottieAnimationState,
    revealed: MutableState<Boolean>
) {
    if (progress.value >= threshold && !revealed.value) {
        revealed.value = true
    }
}
