package com.rentavo.presentation.common.usecase

import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi

class PracticeFeedbackUseCase(
    private val gateway: ChatFeedbackGatewayImpl,
) {
    suspend fun getPracticeFeedback(
        userAudioPath: AudioPath,
        text: String,
    ): Result<PronunciationFeedback> {
        val practiceFeedbackResult = gateway.postPronunciationPractice(
            userAudioPath = userAudioPath,
            text = text,
        )

        // A failed gateway result passes through unchanged. Only a successful one is parsed into
        // feedback.
        return practiceFeedbackResult.map { practiceFeedback ->
            PronunciationFeedback(
                text,
                userAudioPath,
                true,
                UiHelpers.parseWordFeedback(practiceFeedback),
                UiHelpers.mapPronunciationFeedback(practiceFeedback),
                UiHelpers.filterErrorFeedback(practiceFeedback),
            )
        }
    }

    suspend fun convertTextToSpeech(
        text: String,
    ): Result<AudioPath> {
        return gateway.convertTextToSpeech(text)
    }

    suspend fun getLessonPracticeFeedback(
        lessonId: Int,
        answerId: AudioPath,
        answer: String,
        text: String,
        isVocab: Boolean,
    ): Result<List<PronunciationFeedbackUi.WordUi>> {
        val feedbackResult = gateway.postLessonPronunciationPractice(
            lessonId = lessonId,
            answerId = answerId,
            answer = answer,
            text = text,
            isVocab = isVocab,
        )

        return feedbackResult.map { feedback ->
            UiHelpers.parseWordFeedback(feedback)
        }
    }

    suspend fun getLessonWordFeedback(
        answer: String,
        lessonId: Int,
        isVocab: Boolean,
        userAudioPath: AudioPath,
        vocabWord: PronunciationWord,
    ): Result<PronunciationWord> {
        // The vocab word's own text is sent as the expected text.
        val feedbackResult = gateway.postLessonPronunciationPractice(
            lessonId = lessonId,
            answerId = userAudioPath,
            answer = answer,
            text = vocabWord.text,
            isVocab = isVocab,
        )

        // If the mapping yields no word, the original vocabWord is returned as is, without the
        // user's audio path.
        return feedbackResult.map { feedback ->
            val mappedWord = UiHelpers.mapPronunciationFeedback(feedback).firstOrNull()
                ?: return@map vocabWord

            // Only the scoring and timing fields come from the response. The text and all other
            // fields stay as in vocabWord.
            vocabWord.copy(
                score = mappedWord.score,
                color = mappedWord.color,
                offset = mappedWord.offset,
                duration = mappedWord.duration,
                syllables = mappedWord.syllables,
                audioPath = userAudioPath,
            )
        }
    }

    suspend fun getLessonSentenceFeedback(
        answer: String,
        lessonId: Int,
        isVocab: Boolean,
        userAudioPath: AudioPath,
        sentence: PronunciationFeedback,
    ): Result<PronunciationFeedback> {
        val feedbackResult = gateway.postLessonPronunciationPractice(
            lessonId = lessonId,
            answerId = userAudioPath,
            answer = answer,
            text = sentence.text,
            isVocab = isVocab,
        )

        // The result uses the text of the sentence passed in, not any text from the response, and
        // attaches the user's recording path.
        return feedbackResult.map { feedback ->
            PronunciationFeedback(
                sentence.text,
                userAudioPath,
                true,
                UiHelpers.parseWordFeedback(feedback),
                UiHelpers.mapPronunciationFeedback(feedback),
                UiHelpers.filterErrorFeedback(feedback),
            )
        }
    }
}
