/*
 * After a two-second wait, makes the icon opaque and steps the arrow's y to 250, then 300, then 0,
 * 300 ms apart.
 */
package com.rentavo.presentation.ui.screens.home.stories.vocabularyprogress

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.delay

internal suspend fun animateArrow(
    iconAlpha: MutableFloatState,
    arrowOffset: MutableState<IntOffset>
) {
    delay(2000)

    iconAlpha.floatValue = 1f
    // Only the vertical position changes; the horizontal one is kept.
    arrowOffset.value = arrowOffset.value.copy(y = 250)
    delay(300)
    arrowOffset.value = arrowOffset.value.copy(y = 300)
    delay(300)
    // The arrow ends with y at 0, whatever value it started with.
    arrowOffset.value = arrowOffset.value.copy(y = 0)
}
