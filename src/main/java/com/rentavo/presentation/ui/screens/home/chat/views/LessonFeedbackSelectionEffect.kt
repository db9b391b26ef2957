/*
 * Animates an item's scale after a feedback choice: the chosen item stays at 1f, and every item
 * stays at 1f while nothing is chosen.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

internal suspend fun LessonFeedbackSelectionEffect(
    index: Int,
    scale: Animatable<Float, AnimationVector1D>,
    selectedIndex: MutableState<Int?>,
) {
    val target =
        when (selectedIndex.value) {
            null -> 1f
            // For example, selectedIndex 2 keeps index 2 at 1f and shrinks index 0 to 0.5f,
            // starting after 200 ms and ending at 700 ms.
            index -> 1f
            else -> 0.5f
        }
    scale.animateTo(
        targetValue = target,
        animationSpec =
            tween(
                durationMillis = 500,
                delayMillis = 200,
            ),
    )
}
