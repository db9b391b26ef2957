/*
 * Each call runs the stored callback once, ignoring the audio message.
 */
package com.rentavo.presentation.ui.screens.home.chat

import messages.AudioMessage

class FinalMessageReceivedAction(private val callback: () -> Unit) {
    suspend operator fun invoke(audioMessage: AudioMessage) {
        callback.invoke()
    }
}
