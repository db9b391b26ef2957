/*
 * Sends the single ChatMessagesAction.INSTANCE value to the onToolMessage callback.
 */
package com.rentavo.presentation.features.chat.views

import unnamed.ChatMessagesAction

suspend fun dispatchAction(onToolMessage: (ChatMessagesAction) -> Unit) {
    onToolMessage(ChatMessagesAction.INSTANCE)
}
