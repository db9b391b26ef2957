package com.rentavo.presentation.features.how_to_say

import unnamed.RecordingSubmission

internal suspend fun HowToSayViewModel.onSendClickAction(message: RecordingSubmission) {
        // Emits the given submission as is, with no recording or translation checks.
        turnEvents.emit(message)
    }
