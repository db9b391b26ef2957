/*
 * Bound function reference that passes new message text to a ChatViewModel: invoke casts the
 * stored receiver and hands the string to currentMessage.l. A receiver of any other type makes the
 * cast throw.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InputWithKeyboardViewMessageChange(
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
), Function1<String, Unit> {
    override fun invoke(p0: String) {
        val viewModel = this.receiver as ChatViewModel
        viewModel.currentMessage.l(p0)
    }
}
