/*
 * Records ChatEventFirstOpen through the ChatViewModel receiver's analyticsTracker, with null as
 * the second argument; nothing else about the chat changes.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import events.ChatEventFirstOpen
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueFirstOpen(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (this.receiver as ChatViewModel).analyticsTracker.track(ChatEventFirstOpen, null)
        return Unit
    }
}
