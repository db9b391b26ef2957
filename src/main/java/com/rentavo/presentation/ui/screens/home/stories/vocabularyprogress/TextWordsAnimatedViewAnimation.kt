/*
 * After a three-second wait, shows the words text and replaces its offset with x 70, y 0.
 */
package com.rentavo.presentation.ui.screens.home.stories.vocabularyprogress

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.delay

internal suspend fun animateTextWords(
    textWordsAlpha: MutableFloatState,
    textOffset: MutableState<IntOffset>
) {
    delay(3000)

    textWordsAlpha.floatValue = 1f
    textOffset.value = IntOffset(70, 0)
}
