/*
 * Sends a hands-free toggle failure to the view model's handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat

suspend fun ChatViewModel.handsFreeToggleError(e: Throwable) {
    handleError(e)
}
