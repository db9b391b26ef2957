/*
 * Reacts to each emitted message list in three independent steps: in daily-word chats it shows the
 * first qualifying micro-win, it clears the lesson feedback flag while loading, and it logs
 * session duration when the list ends with an ended audio message.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.chat_core.models.ChatMicroWinInfo
import da.AudioMessage
import da.ChatMessage
import da.ChatMessageFeedback
import da.FeedbackRequest
import ua.SessionDurationEvent

internal class ChatViewModelInitialiseObservers(private val viewModel: ChatViewModel) : suspend (List<ChatMessage>) -> Unit {

	override suspend operator fun invoke(messages: List<ChatMessage>) {
		if (viewModel.delegate.isDailyWordChat()) {
			val feedbackToShow = messages.filterIsInstance<FeedbackRequest>().map { message ->
                val microWin = message.microWin
                // A FeedbackRequest counts only if it has a micro-win of type DailyWord and is
                // flagged as daily-word; all others become null and are dropped.
                if (microWin == null || !message.isDailyWord) null
                else if (microWin.type != ChatMicroWinInfo.Type.DailyWord) null
                else ChatMessageFeedback(message.id, microWin, 0f)
            }.filterNotNull().firstOrNull()
			feedbackToShow?.let { viewModel.showMicroWin(it) }
		}
		if (viewModel.loadingState.isLoading.value) {
			viewModel.lessonFeedbackFlow.value = false
		}
		// A list of one message gives null here, so it never logs the duration event.
		val lastMessage = if (messages.size > 1) messages.last() else null
		(lastMessage as? AudioMessage)?.takeIf { it.isEnded }?.let { _ ->
			val duration = viewModel.lessonStartTime?.let {
                System.currentTimeMillis() - it
            } ?: 0L
			viewModel.analytics.track(SessionDurationEvent(duration), null)
			viewModel.lessonStartTime = null
		}
	}
}
