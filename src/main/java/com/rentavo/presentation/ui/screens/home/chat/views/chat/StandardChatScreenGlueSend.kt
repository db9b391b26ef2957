/*
 * Sends a typed user message with its optional options and records ChatEventSendTapped, but only
 * while the ChatViewModel is not already sending.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import events.ChatEventSendTapped
import models.UserMessage
import options.ChatMessageOptions
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueSend(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<UserMessage, ChatMessageOptions?, Unit> {
    override fun invoke(p0: UserMessage, p1: ChatMessageOptions?) {
        val viewModel = this.receiver as ChatViewModel
        // When isSending is true, the tap has no effect at all: no analytics event is recorded and
        // sendUserMessage is not called.
        if (!(viewModel.isSending)) {
            viewModel.analyticsTracker.track(ChatEventSendTapped, null)
            viewModel.sendUserMessage(p0, p1)
        }
        return Unit
    }
}
