/*
 * Suspend callback that sends the user to stories through the view model.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal class ChatViewModelNavigateToStories(private val viewModel: ChatViewModel) : suspend () -> Unit {

	override suspend operator fun invoke() {
		viewModel.navigateToStories()
	}
}
