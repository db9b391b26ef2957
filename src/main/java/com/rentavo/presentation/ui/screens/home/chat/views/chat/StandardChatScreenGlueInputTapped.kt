/*
 * Records ChatEventInputTapped through the analyticsTracker of the ChatViewModel receiver, with
 * null as the second argument; the input field's state is not touched.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import events.ChatEventInputTapped
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueInputTapped(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (this.receiver as ChatViewModel).analyticsTracker.track(ChatEventInputTapped, null)
        return Unit
    }
}
