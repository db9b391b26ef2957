package com.rentavo.presentation.ui.screens.home.chat

/**
 * Determines if Rentavo is speaking based on the current text and audio messages.
 *
 * Rentavo is considered speaking if either:
 * - currentTextMessage is not null, OR
 * - currentAudioMessage is not null
 */
internal fun isRentavoSpeaking(
    currentTextMessage: user.ChatMessage?,
    currentAudioMessage: user.ChatMessage?,
): Boolean = currentTextMessage != null || currentAudioMessage != null
