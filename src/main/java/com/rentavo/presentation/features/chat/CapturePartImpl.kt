package com.rentavo.presentation.features.chat

import com.rentavo.app.R
import com.rentavo.domain.ChatConnectionState
import kotlinx.coroutines.flow.StateFlow
import unnamed.ConnectedState
import unnamed.HandsFreeState

/**
 * The chat view model's capture side (the chat component's capture part): the connection is the
 * chat transport's connection state; the hint under the mic follows hands-free mode as the view
 * model reads it (listening: nothing to do; tap to resume: capture may restart at once; none:
 * wait, while Rentavo speaks or the conversation has not begun).
 */
class CapturePartImpl(private val connectionState: ChatConnectionState) : CapturePart {
    override fun isConnected(): StateFlow<Boolean> = connectionState.isConnected

    // No file records snapshot events, so none have been taken.
    override fun snapshotEvents(): List<Any> = emptyList()

    override fun statusHintFor(
        mode: HandsFreeState,
        isListening: Boolean,
        isCaptureActive: Boolean,
        rentavoSpeech: RentavoSpeech,
        hasRentavoMessage: Boolean,
        hasUserMessage: Boolean,
    ): Int? = when {
        mode !is ConnectedState -> null
        isListening -> R.string.str_listening
        isCaptureActive || rentavoSpeech != RentavoSpeech.Idle -> null
        hasRentavoMessage || hasUserMessage -> R.string.str_tap_to_resume
        else -> null
    }
}
