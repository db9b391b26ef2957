/*
 * Sends a word-click failure to the same handleError used for hands-free errors.
 */
package com.rentavo.presentation.ui.screens.home.chat

suspend fun ChatViewModel.rentavoWordClickedError(e: Throwable) {
    handleError(e)
}
