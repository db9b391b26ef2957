/*
 * Binds one ChatMessage to a selection callback, so invoking this object always passes that same
 * message to onSelect.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import kotlin.jvm.internal.Lambda
import w7.ChatMessage

internal class MsgActionsSelectMessage(
    val onSelect: (ChatMessage) -> Unit,
    val message: ChatMessage,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onSelect.invoke(message)
    }
}
