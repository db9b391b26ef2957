/*
 * Passes any playback error to the view model's handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal class ChatViewModelOnClickPlayAudioRef(private val viewModel: ChatViewModel) : suspend (Throwable) -> Unit {

	override suspend operator fun invoke(e: Throwable) {
		viewModel.handleError(e)
	}
}
