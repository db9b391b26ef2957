/*
 * Toggles an onboarding item, flips its flag and replays its fill animation from 0 to 1. It runs
 * only while the selection count is positive, and does nothing at zero or below.
 */
package com.rentavo.presentation.ui.composeviews.onboardinglistitem

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import unnamed.ScreenItem

private suspend fun toggleAndAnimate(
    onToggle: (ScreenItem) -> Unit,
    screenItem: ScreenItem,
    fillAnimatable: Animatable<Float, AnimationVector1D>,
    onDelayOver: (ScreenItem) -> Unit,
    selectionCount: MutableIntState,
) {
    return Unit
        .takeIf { selectionCount.intValue > 0 }
        ?.also {
            // onToggle runs while the item still carries its old flag value.
            onToggle(screenItem)
            fillAnimatable.snapTo(0f)

            screenItem.flag.value = !screenItem.flag.value

            delay(50)

            fillAnimatable.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 500,
                ),
            )

            // onDelayOver runs only after the 50 ms pause and the 500 ms animation finish. If the
            // coroutine is cancelled earlier, onDelayOver is not called.
            onDelayOver(screenItem)
        }.run { Unit }
}
