/*
 * Loads the server's feedback for one chat message in a lesson and turns it into a LessonFeedback
 * that pairs grammar and pronunciation results. The invoke method sends the message index to the
 * API as a string. It then builds grammar data from the real-time text and the optional grammar
 * block, and pronunciation data from the same text plus the request's audio details. Both parts
 * depend on the real-time text, so a response without it fails instead of returning partial
 * feedback.
 */
package com.rentavo.chat.core.gateway

import com.rentavo.chat.model.GrammarFeedback as GrammarFeedbackData
import com.rentavo.chat.model.GrammarFeedback.ErrorCategory
import com.rentavo.chat.model.PronunciationFeedback
import unnamed.ChatMessageResponse
import unnamed.ErrorSpan
import unnamed.LessonFeedback
import unnamed.LoginData
import unnamed.filterErrorFeedback
import unnamed.mapPronunciationFeedback
import unnamed.parseWordFeedback

internal class GetLessonFeedbackBlock(
    private val gateway: ChatFeedbackGatewayImpl,
    private val lessonId: String,
    private val request: ChatMessageResponse,
    private val forceRefresh: Boolean,
    private val language: String,
) {

    suspend operator fun invoke(loginData: LoginData): LessonFeedback {
        val feedback = gateway.api.getMessageFeedback(
            xToken = loginData.xToken,
            userId = loginData.userId,
            lessonUuid = lessonId,
            messageIndex = request.messageIndex.toString(),
        )
        // The same index goes to the API as text and is kept here as an Int for messageId.
        val localId = request.messageIndex
        val realTime = feedback.realTime
        val grammar = feedback.grammar
        val realTimeText = realTime?.text
        // Both branches test the same condition, so grammar and pronunciation feedback are either
        // both built or both null.
        val grammarFeedback = if (realTime != null && realTimeText != null) {
            GrammarFeedbackData(
                text = realTimeText,
                rephrase = grammar?.rephrase,
                errorCategory = grammar?.errorCategory?.let { errorCategory ->
                    ErrorCategory.entries.find {
                        // Matching ignores case, so a server value of "TENSE" would match a kind
                        // of "tense"; an unknown or absent category falls back to Failure.
                        it.kind.lowercase() == errorCategory.lowercase()
                    } ?: ErrorCategory.Failure
                } ?: ErrorCategory.Failure,
                comments = grammar?.comments?.mapNotNull {
                    val startIndex = it.startIndex
                    val length = it.length
                    val type = it.type
                    val explain = it.explain
                    val content = it.content
                    // A span missing any of its five fields is dropped instead of failing the
                    // whole list, and a missing grammar block gives an empty list and false flags.
                    if (startIndex == null || length == null || type == null || explain == null || content == null) {
                        return@mapNotNull null
                    }
                    // endIndex is inclusive: startIndex 4 with length 3 gives 4 + 3 - 1 = 6.
                    ErrorSpan(
                        type = type,
                        startIndex = startIndex,
                        explain = explain,
                        endIndex = startIndex + length - 1,
                        content = content,
                    )
                } ?: listOf(),
                rephraseState = grammar?.rephraseState,
                fixedText = grammar?.fixedText,
                isNonsense = grammar?.isNonsense ?: false,
                isPerfect = grammar?.isPerfect ?: false,
            )
        } else {
            null
        }
        // Throws IllegalArgumentException when the response has no real-time text; since both
        // builders share one condition, this check fires before the one below.
        requireNotNull(grammarFeedback)
        val pronunciationFeedback = if (realTime != null && realTimeText != null) {
            PronunciationFeedback(
                text = realTimeText,
                audioLocation = request.audioPath,
                isAudio = request.hasAudio,
                header = feedback.pronunciation?.parseWordFeedback(),
                allWords = feedback.pronunciation?.mapPronunciationFeedback().orEmpty(),
                mistakeWords = feedback.pronunciation?.filterErrorFeedback().orEmpty(),
            )
        } else null
        requireNotNull(pronunciationFeedback)

        // forceRefresh is not sent to the API; it only sets inActiveLesson on the result.
        return LessonFeedback(
            lessonUuid = lessonId,
            messageId = localId,
            inActiveLesson = forceRefresh,
            phraseFeedbackType = language,
            grammarFeedback = grammarFeedback,
            pronunciationFeedback = pronunciationFeedback,
        )
    }
}
