package com.rentavo.presentation.ui.screens.home.takeaways.vocabulary

import com.airbnb.lottie.compose.b
import unnamed.MutableState

internal suspend fun starAnimationReveal(
    threshold: Float,
    progress: b,
    revealed: MutableState<Boolean>
) {
    // Sets revealed once, when progress first reaches threshold; it is never cleared here.
    if (progress.value >= threshold && !revealed.value) {
        revealed.value = true
    }
}
