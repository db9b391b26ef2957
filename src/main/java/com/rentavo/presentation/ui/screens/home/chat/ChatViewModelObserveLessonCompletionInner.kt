/*
 * Block given to launchSafely that tells the delegate the lesson is complete.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal class ChatViewModelObserveLessonCompletionInner(private val viewModel: ChatViewModel) : suspend () -> Unit {

	override suspend operator fun invoke() {
		viewModel.delegate.onLessonCompleted()
	}
}
