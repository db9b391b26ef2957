/*
 * Bound function reference for sending from a ChatViewModel: invoke casts currentMessage.value to
 * String? and passes it to messageSender.sendMessage with false. Only after that does it call m on
 * currentMessage with an empty string and on canSend with true.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InputWithKeyboardViewSend(
    arity: Int,
    viewModel: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    viewModel,
    owner,
    name,
    signature,
    flags
), Function0<Unit> {
    override fun invoke() {
        val viewModel = this.receiver as ChatViewModel
        viewModel.messageSender.sendMessage(viewModel.currentMessage.value as String?, false)
        viewModel.currentMessage.m(null, "")
        viewModel.canSend.m(null, true)
    }
}
