/*
 * Loads cached lesson feedback by key and turns it into the UI model held in the view model's
 * lessonFeedbackState. On success the fields are copied across, the type string is matched to a
 * PhraseFeedbackTypeUi entry, grammar comments become CommentUi values, and pronunciation goes
 * through PronunciationFeedbackMapper. On failure the error is shown and loading is finished.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi
import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi
import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.data.PhraseFeedbackTypeUi
import feedbackmapper.PronunciationFeedbackMapper

internal suspend fun loadLessonFeedback(
    viewModel: ChatFeedbackViewModel,
    arguments: ChatFeedbackFragmentArguments,
) {
    viewModel.lessonFeedbackRepository.getLessonFeedback(arguments.feedbackCacheKey)
        .onSuccess { feedback ->
            val mappedFeedback = LessonFeedbackUi(
                messageId = feedback.messageId,
                firstChatMessageId = feedback.firstChatMessageId,
                text = feedback.text,
                feedbackType =
                requireNotNull(
                    PhraseFeedbackTypeUi.entries.firstOrNull {
                        // Both sides are lower-cased, so letter case never blocks a match; when no
                        // entry matches, requireNotNull throws inside onSuccess, and that
                        // exception leaves this function instead of reaching onFailure.
                        it.name.lowercase() == feedback.feedbackType.lowercase()
                    },
                ),
                grammarFeedbackUi = GrammarFeedbackUi(
                    originalText = feedback.grammarFeedback.originalText,
                    rewrittenText = feedback.grammarFeedback.rewrittenText,
                    errorCategory = feedback.grammarFeedback.errorCategory,
                    comment = feedback.grammarFeedback.comments.map {
                        GrammarFeedbackUi.CommentUi(
                            statement = it.statement,
                            explanation = it.explanation,
                            mistakeStartIndex = it.mistakeStartIndex,
                            mistakeEndIndex = it.mistakeEndIndex,
                            suggestionIndex = it.suggestionIndex,
                        )
                    },
                    strength = feedback.grammarFeedback.strength,
                    originalSegments = feedback.grammarFeedback.originalSegments,
                    rewrittenSegments = feedback.grammarFeedback.rewrittenSegments,
                    corrections = feedback.grammarFeedback.corrections,
                ),
                pronunciationFeedback =
                PronunciationFeedbackMapper.mapToUiState(feedback.pronunciationFeedback),
            )

            // The recording and audio functions read this value and stop early while it is still
            // null.
            viewModel.lessonFeedbackState.value = mappedFeedback
        }
        .onFailure {
            viewModel.showError(it)
            viewModel.finishLoading()
        }
}
