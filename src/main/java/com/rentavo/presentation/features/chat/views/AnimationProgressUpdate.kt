package com.rentavo.presentation.features.chat.views

import unnamed.AbstractMutableIntState

suspend fun updateAnimationProgress(totalDurationState: AbstractMutableIntState, progressPercentState: AbstractMutableIntState, elapsedMs: Int) {
    if (totalDurationState.getIntValue() != 0) {
        // Integer percent, truncated: 1500 of 3000 ms gives 50. A zero total is skipped.
        progressPercentState.setIntValue(elapsedMs * 100 / totalDurationState.getIntValue());
    }
}
