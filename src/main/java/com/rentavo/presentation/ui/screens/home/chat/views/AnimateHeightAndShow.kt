/*
 * Suspends while the height animates to 500 over 300 ms, then sets the visible flag, so content
 * appears only once the growth has finished.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

suspend fun animateHeightAndShow(
    heightAnimatable: Animatable<Float, AnimationVector1D>,
    visibleState: MutableState<Boolean>,
) {
    heightAnimatable.animateTo(
        targetValue = 500f,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        ),
    )
    // A cancelled animation throws from animateTo and never reaches this line.
    visibleState.value = true
}
