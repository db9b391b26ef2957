package com.rentavo.presentation.features.chat

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.StateFlow
import unnamed.HandsFreeState

/**
 * The capture side the chat view model is built with and answers for (it implements this by
 * delegation): whether the call is connected (a flow that follows the connection), the snapshot
 * events taken so far, and the status hint shown under the mic for a hands-free state
 * (`str_listening`, `str_tap_to_resume`, or none).
 */
interface CapturePart {
    fun isConnected(): StateFlow<Boolean>

    fun snapshotEvents(): List<Any>

    @StringRes
    fun statusHintFor(
        mode: HandsFreeState,
        isListening: Boolean,
        isCaptureActive: Boolean,
        rentavoSpeech: RentavoSpeech,
        hasRentavoMessage: Boolean,
        hasUserMessage: Boolean,
    ): Int?
}
