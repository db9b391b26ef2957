/*
 * Calls onSelect with the captured ChatMessage on every invocation; the message is fixed when this
 * object is built.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import kotlin.jvm.internal.Lambda
import w7.ChatMessage

internal class MsgActionsSelectMessageOther(
    val onSelect: (ChatMessage) -> Unit,
    val message: ChatMessage,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onSelect.invoke(message)
    }
}
