/*
 * Fetches feedback on a student's chat message through a FeedbackCache, using a key that the
 * caller supplies. The first invoke makes sure the message has a stored student audio location
 * before it asks the feedback gateway. The second invoke only reads what the cache passes to its
 * lambda. updateCachedStudentAudioLocation rewrites a cached entry in place. All three share one
 * FeedbackCache, so calls made with the same cacheKey act on the same entry.
 */
package com.rentavo.presentation.common.usecase

import com.rentavo.chat.core.gateway.ChatFeedbackGateway
import com.rentavo.chat.core.repository.MessageAudioRepository
import com.rentavo.chat.model.Speaker
import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi
import unnamed.AudioLocation
import unnamed.ChatMessage
import unnamed.MessageFeedback

internal class GetLessonFeedbackUseCase(
    private val chatFeedbackGateway: ChatFeedbackGateway,
    private val feedbackCache: FeedbackCache,
    private val audioFileManager: MessageAudioRepository,
) {
    /**
     * The lambda ignores the value the cache passes in, so this call always runs the
     * audio-then-gateway path whenever the cache invokes it.
     */
    @Throws(Exception::class)
    suspend operator fun invoke(
        message: ChatMessage,
        chatId: String,
        phraseFeedbackTypeUi: PhraseFeedbackTypeUi,
        includeGrammarFeedback: Boolean,
        cacheKey: String,
    ): Result<MessageFeedback> =
        feedbackCache.load(cacheKey) { _ ->
            // The student's audio has to be stored before feedback can be requested
            val audioUpdate: Result<*> = if (message.audioLocation == null) {
                audioFileManager.updateMessageAudioLocation(
                    chatId,
                    message.localId,
                    Speaker.Student,
                )
            } else {
                Result.success(Unit)
            }
            // A failed audio update stops the request here. Its exception becomes the result, and
            // the feedback gateway is not called.
            val error = audioUpdate.exceptionOrNull()
            if (error != null) {
                Result.failure(error)
            } else {
                // The feedback kind reaches the gateway as its name string, not as the
                // PhraseFeedbackTypeUi value itself.
                chatFeedbackGateway.getLessonFeedback(
                    chatId,
                    message,
                    phraseFeedbackTypeUi.name,
                    includeGrammarFeedback,
                )
            }
        }

    /**
     * This variant never calls a gateway. A null value passed to the lambda becomes a failure that
     * wraps a NullPointerException.
     */
    @Throws(Exception::class)
    suspend operator fun invoke(cacheKey: String): Result<MessageFeedback> =
        feedbackCache.load(cacheKey) { feedback ->
            if (feedback != null) {
                Result.success(feedback)
            } else {
                Result.failure(NullPointerException("feedback is null"))
            }
        }

    suspend fun updateCachedStudentAudioLocation(
        cacheKey: String,
        audioLocation: AudioLocation,
    ): MessageFeedback? =
        feedbackCache.edit(cacheKey) { scope ->
            val feedback = scope.store.get(scope.key) ?: return@edit null
            // Replaces only the student's audio location, everything else is kept
            val updated = feedback.copy(
                studentPhrase = feedback.studentPhrase.copy(audioLocation = audioLocation),
            )
            // Writes the updated copy back under the same key and returns it. When no entry
            // exists, edit returns null and nothing is written.
            scope.set(updated)
            updated
        }
}
