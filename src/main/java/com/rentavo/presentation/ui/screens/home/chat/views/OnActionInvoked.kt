/*
 * Passes the primary chat action straight to the view model.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import com.rentavo.presentation.ui.screens.home.chat.ChatViewModel

fun onActionInvoked(viewModel: ChatViewModel) {
    viewModel.handleAction()
}
