/*
 * Resets the fill progress to 0 and, when visible, animates it to 1 over 700 ms.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateFillSentence(
    visible: Boolean,
    fillProgress: Animatable<Float, AnimationVector1D>
) {
    // Snapping first keeps a hidden sentence empty and restarts each visible run from 0.
    fillProgress.snapTo(0f)
    if (!visible) return

    fillProgress.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 700)
    )
}
