/*
 * Plays a paged progress indicator: it fills progressState in 16 ms ticks, then resets it and
 * advances indexState, calling onPageChanged for each new page and onAllComplete after the last
 * page.
 */
package com.rentavo.presentation.ui.screens.home.stories.general

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun animateLinearIndicator(
    scope: CoroutineScope,
    skipAnimation: Boolean,
    speed: Short,
    startIndex: Int,
    count: Int,
    onPageChanged: (Int) -> Unit,
    onAllComplete: () -> Unit,
    progressState: MutableFloatState,
    indexState: MutableIntState
) {
    if (skipAnimation) return

    // A page fills in about speed milliseconds; for example, speed 3000 gives a step of about
    // 0.0053, so 188 ticks take about 3 s.
    val progressSteps: Float = 16f / speed // ~60fps, 16ms
    var index = startIndex

    while (index < count) {
        // Incrementa el progreso
        while (progressState.value < 1f && scope.isActive) {
            delay(16)
            progressState.value = (progressState.value + progressSteps).coerceAtMost(1f)
        }

        // Avanza de página cuando corresponde
        if (indexState.value + 1 > count - 1) {
            onAllComplete()
            break
        }
        progressState.value = 0f
        indexState.value += 1
        onPageChanged(indexState.value)
        index += 1
    }
}
