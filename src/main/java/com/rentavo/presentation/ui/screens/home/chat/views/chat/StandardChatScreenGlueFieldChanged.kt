/*
 * Forwards a field edit, given as an integer and the new text, to ChatViewModel.onFieldChanged
 * unchanged, with no validation done here.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueFieldChanged(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Int, String, Unit> {
    override fun invoke(p0: Int, p1: String) {
        (this.receiver as ChatViewModel).onFieldChanged(p0, p1)
        return Unit
    }
}
