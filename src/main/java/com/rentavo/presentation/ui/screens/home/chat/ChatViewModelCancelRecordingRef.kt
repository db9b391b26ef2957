/*
 * Forwards any throwable it receives to the view model's handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal class ChatViewModelCancelRecordingRef(private val viewModel: ChatViewModel) : (Throwable) -> Unit {

	override operator fun invoke(e: Throwable) {
		viewModel.handleError(e)
	}
}
