package com.rentavo.avatar.integration.core.impl.render

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * Eases [animatable] in to 1 over 300 ms when [shown] is true.
 */
internal suspend fun FramedStreamAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    shown: MutableState<Boolean>,
) {
    // When not shown, the animatable keeps whatever value it already has; nothing resets it.
    if (shown.value) {
        animatable.animateTo(1f, tween(300))
    }
}
