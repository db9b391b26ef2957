/*
 * Prepares voice-message state from a float, a chat message and two ints. If the chat interactor
 * is loading, audio is stopped first. Only a UserMessage sets voiceMessageParams and turns voice
 * mode on.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import models.ChatMessage
import models.UserMessage
import voice.VoiceMessageParams
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueVoice(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function4<Float, ChatMessage, Int, Int, Unit> {
    override fun invoke(p0: Float, p1: ChatMessage, p2: Int, p3: Int) {
        val viewModel = this.receiver as ChatViewModel
        if ((viewModel.chatInteractor.isLoading).value) viewModel.stopAudio()
        // For any other message type, this call at most stops audio and leaves voiceMessageParams
        // and isVoiceActive unchanged.
        if (p1 is UserMessage) {
            // The params are written before isVoiceActive becomes true, so anything reacting to
            // that flag already sees the new params, including the message's own messageId.
            viewModel.voiceMessageParams.value = VoiceMessageParams(p0, p1, p2, p3, p1.messageId)
            viewModel.isVoiceActive.value = true
        }
        return Unit
    }
}
