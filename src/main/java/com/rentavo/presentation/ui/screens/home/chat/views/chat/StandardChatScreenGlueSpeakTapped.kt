/*
 * Records ChatEventSpeakTapped through the analyticsTracker of the ChatViewModel receiver, with
 * null as the second argument, and changes no recording state.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import events.ChatEventSpeakTapped
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueSpeakTapped(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (this.receiver as ChatViewModel).analyticsTracker.track(ChatEventSpeakTapped, null)
        return Unit
    }
}
