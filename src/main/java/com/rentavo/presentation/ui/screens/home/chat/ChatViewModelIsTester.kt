/*
 * Flow error handler that ignores the collector and sends the error to handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal class ChatViewModelIsTester(private val viewModel: ChatViewModel) : suspend (Any?, Throwable) -> Unit {

	override suspend operator fun invoke(collector: Any?, error: Throwable) {
		viewModel.handleError(error)
	}
}
