/*
 * Forwards a no-argument stop callback to onStop on the ChatViewModel receiver, with no checks and
 * no other state changes here.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueStop(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (this.receiver as ChatViewModel).onStop()
        return Unit
    }
}
