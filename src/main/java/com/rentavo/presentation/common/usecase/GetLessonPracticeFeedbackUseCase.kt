/*
 * Forwards lesson practice feedback requests to the practice feedback gateway and picks the
 * gateway method by overload. The word and sentence overloads differ only in the type of their
 * last argument, and each returns feedback of that same type. The third overload takes an item
 * order and a lesson kind and returns an untyped Result.
 */
package com.rentavo.presentation.common.usecase

import unnamed.AudioFile
import unnamed.SentenceFeedback
import unnamed.WordFeedback

internal class GetLessonPracticeFeedbackUseCase(
    private val chatPracticeFeedbackGateway: ChatPracticeFeedbackGateway,
) {
    @Throws(Exception::class)
    suspend operator fun invoke(
        chatId: String,
        objectiveWordIndex: Int,
        includeGrammarFeedback: Boolean,
        lessonId: AudioFile,
        lessonItemId: WordFeedback,
    ): Result<WordFeedback> =
        chatPracticeFeedbackGateway.getLessonWordFeedback(
            chatId,
            objectiveWordIndex,
            includeGrammarFeedback,
            lessonId,
            lessonItemId,
        )

    /**
     * This overload takes the same arguments, in the same order, as the word variant. Kotlin
     * chooses it when lessonItemId is a SentenceFeedback.
     */
    @Throws(Exception::class)
    suspend operator fun invoke(
        chatId: String,
        objectiveWordIndex: Int,
        includeGrammarFeedback: Boolean,
        lessonId: AudioFile,
        lessonItemId: SentenceFeedback,
    ): Result<SentenceFeedback> =
        chatPracticeFeedbackGateway.getLessonSentenceFeedback(
            chatId,
            objectiveWordIndex,
            includeGrammarFeedback,
            lessonId,
            lessonItemId,
        )

    /**
     * Parameters come in a different order from the other overloads: lessonItemOrder is first and
     * chatId is third. The gateway receives them in that same order.
     */
    @Throws(Exception::class)
    suspend operator fun invoke(
        lessonItemOrder: Int,
        lessonId: AudioFile,
        chatId: String,
        lessonKind: String,
        includeGrammarFeedback: Boolean,
    ): Result<Any?> =
        chatPracticeFeedbackGateway.getLessonPracticeFeedback(
            lessonItemOrder,
            lessonId,
            chatId,
            lessonKind,
            includeGrammarFeedback,
        )
}
