/*
 * Records the hands-free popup as shown when the user closes it.
 */
package com.rentavo.presentation.ui.screens.home.chat

suspend fun ChatViewModel.closeHandsFreePopupClick() {
    preferencesManager.setHandsFreePopupShown(true)
}
