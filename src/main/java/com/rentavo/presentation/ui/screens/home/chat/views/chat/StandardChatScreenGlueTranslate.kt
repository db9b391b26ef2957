/*
 * Opens the translate screen for the given text. It then clears the chat interaction, cancels any
 * recording and records a translate-tap event, in that order.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import navigation.NavChatTranslate
import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import events.ChatEventTranslateTapped
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueTranslate(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(p0: String) {
        val viewModel = this.receiver as ChatViewModel
        // Unlike the daily-word handler, navigation is requested first here, and the reset and
        // recording cancel follow it.
        viewModel.navigate(NavChatTranslate(p0))
        viewModel.chatInteractor.reset()
        viewModel.cancelRecording()
        viewModel.analyticsTracker.track(ChatEventTranslateTapped, null)
        return Unit
    }
}
