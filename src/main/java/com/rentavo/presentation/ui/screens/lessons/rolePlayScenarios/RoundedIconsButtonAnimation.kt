/*
 * Plays one 0-to-1 button animation between the onStart and onEnd callbacks, and plays nothing
 * when the count is zero or below.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun roundedIconsButtonAnimation(
    onStart: () -> Unit,
    animatable: Animatable<Float, AnimationVector1D>,
    onEnd: () -> Unit,
    countState: MutableIntState,
    visibleState: MutableState<Boolean>
) {
    if (countState.intValue <= 0) return

    onStart()

    animatable.snapTo(0f)

    visibleState.value = !visibleState.value

    delay(50L)

    // animateTo suspends until the tween ends, and if the coroutine is cancelled onEnd is never
    // called.
    animatable.animateTo(1f, animationSpec = tween(500))

    onEnd()
}
