/*
 * Turns elapsed milliseconds into a whole percentage of the total duration: 750 of 3000 ms gives
 * 25.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.runtime.MutableIntState

suspend fun updateAnimationProgress(totalDurationState: MutableIntState, progressPercentState: MutableIntState, elapsedMs: Int) {
    // A zero total leaves the old percentage in place.
    if (totalDurationState.intValue != 0) {
        progressPercentState.intValue = elapsedMs * 100 / totalDurationState.intValue
    }
}
