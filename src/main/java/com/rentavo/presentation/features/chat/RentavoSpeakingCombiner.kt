package com.rentavo.presentation.features.chat

import unnamed.ChallengeRef
import unnamed.RentavoResponse

class RentavoSpeakingCombiner {
    /**
     * Null unless the hint is a RentavoResponse and both flags are false; then the initial value.
     */
    suspend operator fun invoke(
        initialIsRentavoSpeaking: Boolean,
        audioHints: ChallengeRef?,
        isUserRecording: Boolean,
        internalIsRentavoSpeaking: Boolean
    ): Boolean? = if ((audioHints as? RentavoResponse) == null ||
        isUserRecording ||
        internalIsRentavoSpeaking
    ) {
        null
    } else {
        initialIsRentavoSpeaking
    }
}
