/*
 * Passes the new integer index straight to ChatViewModel.onIndexChanged; this callback does no
 * range checking of its own.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueIndexChanged(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Int, Unit> {
    override fun invoke(p0: Int) {
        (this.receiver as ChatViewModel).onIndexChanged(p0)
        return Unit
    }
}
