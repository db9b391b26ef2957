/*
 * Sends a user message from the mic path and records ChatEventMicTapped, but only while no send is
 * in progress. It matches StandardChatScreenGlueSend except for the analytics event it records.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import events.ChatEventMicTapped
import models.UserMessage
import options.ChatMessageOptions
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueMicSend(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<UserMessage, ChatMessageOptions?, Unit> {
    override fun invoke(p0: UserMessage, p1: ChatMessageOptions?) {
        val viewModel = this.receiver as ChatViewModel
        // When isSending is true, the tap is dropped without a trace: no event is recorded and the
        // message is not sent or queued.
        if (!(viewModel.isSending)) {
            viewModel.analyticsTracker.track(ChatEventMicTapped, null)
            viewModel.sendUserMessage(p0, p1)
        }
        return Unit
    }
}
