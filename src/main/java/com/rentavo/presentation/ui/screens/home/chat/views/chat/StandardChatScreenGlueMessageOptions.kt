/*
 * Forwards a non-null ChatMessageOptions value to ChatViewModel.onMessageOptions unchanged, with
 * no analytics event and no other state changes.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.chat

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import options.ChatMessageOptions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private final class StandardChatScreenGlueMessageOptions(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ChatMessageOptions, Unit> {
    override fun invoke(p0: ChatMessageOptions) {
        (this.receiver as ChatViewModel).onMessageOptions(p0)
        return Unit
    }
}
