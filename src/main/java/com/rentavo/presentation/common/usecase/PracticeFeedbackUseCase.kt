/*
 * Sends recorded pronunciation attempts and text-to-speech requests through one gateway and
 * reshapes the replies for the presentation layer. Each method makes a single gateway call and
 * changes only a successful Result with Result.map. A gateway failure therefore reaches the caller
 * unchanged, while an exception thrown inside a mapping lambda is rethrown rather than wrapped.
 * The extensions parseWordFeedback, mapPronunciationFeedback and filterErrorFeedback split a reply
 * into the parts the returned models carry. The methods share no state and can be called in any
 * order.
 */
package com.rentavo.presentation.common.usecase

import com.rentavo.chat.core.gateway.ChatFeedbackGatewayImpl
import com.rentavo.chat.model.PronunciationFeedback
import unnamed.AudioPath
import unnamed.Base64Data
import unnamed.Header
import unnamed.PronunciationWord
import unnamed.filterErrorFeedback
import unnamed.mapPronunciationFeedback
import unnamed.parseWordFeedback

class PracticeFeedbackUseCase(
    private val gateway: ChatFeedbackGatewayImpl,
) {
    /** The DI's form: one class serves the three merged use cases, the kind picks none of them. */
    constructor(gateway: ChatFeedbackGatewayImpl, kind: Byte) : this(gateway)

    /**
     * The returned feedback takes its text and audio path from the arguments, not from the reply,
     * so it always describes the attempt the caller sent.
     */
    suspend fun getPracticeFeedback(
        userAudioPath: AudioPath,
        text: String,
    ): Result<PronunciationFeedback> {
        val practiceFeedbackResult = gateway.postPronunciationPractice(
            audioFile = userAudioPath,
            microphoneWord = text,
        )

        return practiceFeedbackResult.map { practiceFeedback ->
            PronunciationFeedback(
                text,
                userAudioPath,
                true,
                practiceFeedback.parseWordFeedback(),
                practiceFeedback.mapPronunciationFeedback(),
                practiceFeedback.filterErrorFeedback(),
            )
        }
    }

    suspend fun convertTextToSpeech(
        text: String,
    ): Result<Base64Data> {
        return gateway.convertTextToSpeech(text)
    }

    suspend fun getLessonPracticeFeedback(
        messageId: Int,
        audioUrl: AudioPath,
        lessonId: String,
        text: String,
        inActiveLesson: Boolean,
    ): Result<Header?> {
        val feedbackResult = gateway.postLessonPronunciationPractice(
            index = messageId,
            audioFile = audioUrl,
            lessonId = lessonId,
            exerciseId = text,
            isCorrect = inActiveLesson,
        )

        // Only the word feedback is parsed here, and a null Header inside a success is handed to
        // the caller as it is.
        return feedbackResult.map { feedback ->
            feedback.parseWordFeedback()
        }
    }

    suspend fun getLessonWordFeedback(
        answer: String,
        lessonId: Int,
        isVocab: Boolean,
        userAudioPath: AudioPath,
        vocabWord: PronunciationWord,
    ): Result<PronunciationWord> {
        val feedbackResult = gateway.postLessonPronunciationPractice(
            index = lessonId,
            audioFile = userAudioPath,
            lessonId = answer,
            exerciseId = vocabWord.text,
            isCorrect = isVocab,
        )

        // Only the first mapped word is used. If the reply maps to no words, the vocabWord passed
        // in is returned unchanged and keeps whatever score it already had.
        return feedbackResult.map { feedback ->
            val mappedWord = feedback.mapPronunciationFeedback().firstOrNull()
                ?: return@map vocabWord

            // Text and start/end indices come from vocabWord, so the word stays at its place in
            // the caller's text. Score, colour, timing and syllables come from the reply, and the
            // audio location is set to this recording.
            PronunciationWord(
                text = vocabWord.text,
                score = mappedWord.score,
                color = mappedWord.color,
                audioStart = mappedWord.audioStart,
                audioEnd = mappedWord.audioEnd,
                syllables = mappedWord.syllables,
                startIndex = vocabWord.startIndex,
                endIndex = vocabWord.endIndex,
                audioLocation = userAudioPath,
            )
        }
    }

    suspend fun getLessonSentenceFeedback(
        lessonId: String,
        messageId: Int,
        inActiveLesson: Boolean,
        audioUrl: AudioPath,
        pronunciationFeedback: PronunciationFeedback,
    ): Result<PronunciationFeedback> {
        val userAudioPath = audioUrl
        val sentence = pronunciationFeedback
        val feedbackResult = gateway.postLessonPronunciationPractice(
            index = messageId,
            audioFile = audioUrl,
            lessonId = lessonId,
            exerciseId = sentence.text,
            isCorrect = inActiveLesson,
        )

        // Only the text is kept from the given feedback, and every other field is rebuilt from the
        // new reply.
        return feedbackResult.map { feedback ->
            PronunciationFeedback(
                sentence.text,
                userAudioPath,
                true,
                feedback.parseWordFeedback(),
                feedback.mapPronunciationFeedback(),
                feedback.filterErrorFeedback(),
            )
        }
    }
}
