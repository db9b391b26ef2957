/*
 * Plays a card's reveal as a suspending sequence on a float Animatable, gated by a shared integer,
 * and reports start, a toggled flag and the finish through callbacks.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun animateRolePlay(
    onStart: () -> Unit,
    animationVisibility: Animatable<Float, AnimationVector1D>,
    visibility: () -> Unit,
    moveTo: MutableIntState,
    isCompleted: MutableState<Boolean>,
) {
    // A zero or negative moveTo does nothing; visibility runs only once animateTo finishes, so
    // cancellation during the 500 ms climb skips it.
    if (moveTo.intValue > 0) {
        onStart()
        animationVisibility.snapTo(0f)
        isCompleted.value = !isCompleted.value
        delay(50)
        animationVisibility.animateTo(
            1f,
            animationSpec =
                tween(
                    durationMillis = 500,
                ),
        )
        visibility()
    }
}
