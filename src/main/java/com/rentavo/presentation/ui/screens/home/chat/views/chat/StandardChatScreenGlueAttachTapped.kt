/*
 * Records ChatEventAttachTapped through the analyticsTracker of the ChatViewModel held as this
 * callback's receiver, with null as the second argument, and changes no chat state.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import events.ChatEventAttachTapped
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueAttachTapped(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (this.receiver as ChatViewModel).analyticsTracker.track(ChatEventAttachTapped, null)
        return Unit
    }
}
