/*
 * Forwards each undelivered chat message unchanged to the delegate's onUndeliveredMessage handler.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal fun ChatViewModelDelegate.observeUndeliveredMessage(message: String) {
    onUndeliveredMessage(message)
}
