/*
 * Forwards an already translated message to turnEvents as the next turn.
 */
package com.rentavo.presentation.features.how_to_say

import unnamed.TranslatedMessage

internal suspend fun HowToSayViewModel.onSendClickAction(message: TranslatedMessage) {
        turnEvents.emit(message)
    }
