/*
 * Sends the text held in currentMessage through chatSender with false as the flag, then clears the
 * input, marks the chat as thinking and refreshes it.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueSendMessage(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val viewModel = this.receiver as ChatViewModel
        // The text is read before currentMessage is cleared on the next line, so swapping the two
        // lines would send an empty string. An empty input is not filtered out here.
        viewModel.chatSender.sendMessage(viewModel.currentMessage.value, false)
        viewModel.currentMessage.value = ""
        viewModel.isThinking.value = true
        viewModel.refreshChat()
        return Unit
    }
}
