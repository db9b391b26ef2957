package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.ParcelableSnapshotMutableIntState

// Sets the progress state to `total` as a whole-number percentage of the
// size state.
internal class AnimationContainerProgressUpdate(
    private val sizeState: ParcelableSnapshotMutableIntState,
    private val progressState: ParcelableSnapshotMutableIntState,
    private val total: Int,
) {
    // Uses integer math and does nothing while the size is still zero,
    // so it never divides by zero.
    fun update() {
        // Multiplying before dividing keeps precision: total 3 and size 12 give 300 / 12 = 25,
        // where dividing first would give 0.
        val size = sizeState.intValue
        if (size != 0) {
            progressState.intValue = total * 100 / size
        }
    }
}
