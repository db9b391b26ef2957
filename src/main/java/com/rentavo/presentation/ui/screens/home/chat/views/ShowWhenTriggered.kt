/*
 * When the trigger is set, waits 300 ms and then starts the height animation in the given scope.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun showWhenTriggered(
    scope: CoroutineScope,
    triggerState: State<Boolean>,
    heightAnimatable: Animatable<Float, AnimationVector1D>,
    shownState: MutableState<Boolean>,
) {
    if (triggerState.value) {
        // The 300 ms wait suspends the caller, but the animation does not.
        delay(300L)
        // Launched separately, so this returns without waiting for the 300 ms animation.
        scope.launch {
            animateHeightAndShow(heightAnimatable, shownState)
        }
    }
}
