/*
 * On a completion signal, passes the delegate's completion call to launchSafely, then shows the
 * completed state only for a non-daily-word chat with a completion value, and otherwise goes to
 * stories.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal class ChatViewModelObserveLessonCompletion(private val viewModel: ChatViewModel) : suspend (Unit) -> Unit {

	override suspend operator fun invoke(unit: Unit) {
		viewModel.launchSafely(block = ChatViewModelObserveLessonCompletionInner(viewModel))
		if (viewModel.lessonCompletionFlow.value != null && !viewModel.delegate.isDailyWordChat()) {
			viewModel.lessonCompletedState.value = true
		} else {
			viewModel.navigateToStories()
		}
	}
}
