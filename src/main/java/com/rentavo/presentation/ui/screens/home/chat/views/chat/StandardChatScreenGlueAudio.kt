/*
 * Passes a three-argument audio callback to ChatViewModel.onAudio, forwarding the optional audio
 * source, the flag and the chat message unchanged and in the same order.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import audio.AudioSource
import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import models.ChatMessage
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A null AudioSource is allowed by the type and is forwarded as it is; null is not checked here.
 */
private final class StandardChatScreenGlueAudio(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<AudioSource?, Boolean, ChatMessage, Unit> {
    override fun invoke(p0: AudioSource?, p1: Boolean, p2: ChatMessage) {
        (this.receiver as ChatViewModel).onAudio(p0, p1, p2)
        return Unit
    }
}
