/*
 * Passes the submitted text unchanged to ChatViewModel.onTextSubmitted; empty or blank strings are
 * not filtered out here.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueTextSubmitted(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(p0: String) {
        (this.receiver as ChatViewModel).onTextSubmitted(p0)
        return Unit
    }
}
