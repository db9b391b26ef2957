/*
 * Submits feedback through the view model's chatSender, passing the integer and both strings
 * unchanged, and then switches voice mode off.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueFeedbackSubmit(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Int, String, String, Unit> {
    override fun invoke(p0: Int, p1: String, p2: String) {
        val viewModel = this.receiver as ChatViewModel
        viewModel.chatSender.submitFeedback(p0, p1, p2)
        // This runs only after submitFeedback returns, so if submitFeedback throws, isVoiceActive
        // keeps its old value.
        viewModel.isVoiceActive.value = false
        return Unit
    }
}
