/*
 * Animates one item's alpha to reflect the current selection, waiting 200 ms and then taking 500
 * ms.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun selectionAlphaAnimation(
    index: Int,
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    selectedIndexState: MutableState<Int?>,
) {
    val selectedIndex = selectedIndexState.value
    // With no selection every item is at full alpha; otherwise only the selected index is, and
    // every other index dims to half.
    val targetValue = if (selectedIndex == null || selectedIndex == index) 1f else 0.5f
    alphaAnimatable.animateTo(
        targetValue = targetValue,
        animationSpec = tween(durationMillis = 500, delayMillis = 200)
    )
}
