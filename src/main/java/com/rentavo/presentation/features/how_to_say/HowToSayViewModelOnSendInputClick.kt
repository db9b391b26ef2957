/*
 * Passes typed input text straight to translateMessage for translation.
 */
package com.rentavo.presentation.features.how_to_say

internal suspend fun HowToSayViewModel.onSendInputClickAction(message: String) {
        translateMessage(message)
    }
