/*
 * Callback that moves up one screen through the navigateUp extension on the view model.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.presentation.ui.core.navdirections.navigateUp

internal class ChatViewModelNavigateRef(private val viewModel: ChatViewModel) : () -> Unit {

	override operator fun invoke() {
		viewModel.navigateUp()
	}
}
