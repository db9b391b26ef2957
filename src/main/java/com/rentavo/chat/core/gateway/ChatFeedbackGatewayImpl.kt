package com.rentavo.chat.core.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.AudioPath
import unnamed.ChatMessageResponse
import unnamed.ConfigProvider2
import unnamed.StudentApi

/**
 * Every call goes through runRequestWithUser with two lambdas: the first builds a request object
 * from the user id, and the second makes the StudentApi call with the id it is given.
 */
class ChatFeedbackGatewayImpl(
    private val api: StudentApi,
    private val serializer: ConfigProvider2,
    private val requestExecutor: UserRequestRunner,
) {
    suspend fun saveWordToFavorites(word: String, isCorrect: Boolean) =
        requestExecutor.runRequestWithUser({ userId -> PostSaveToFavorite(userId, word, isCorrect) }) { id -> api.postSaveToFavorite(id, word = word, isCorrect = isCorrect) }

    suspend fun postPronunciationPractice(audioFile: AudioPath, microphoneWord: String) =
        requestExecutor.runRequestWithUser({ id -> PostPronunciationPractice(id) }) { id -> api.postPronunciationPractice(id, audioFile = audioFile, microphoneWord = microphoneWord) }

    suspend fun translateText(text: String, sourceLanguage: String) =
        requestExecutor.runRequestWithUser({ userId -> PostTranslateTextTranslation(userId, sourceLanguage) }) { id -> api.postTranslateTextTranslation(id, text = text, sourceLanguage = sourceLanguage) }

    /**
     * Uses the same API method as postPronunciationPractice; lessonId, exerciseId, isCorrect and
     * index set this variant apart, and lessonId is passed positionally.
     */
    suspend fun postLessonPronunciationPractice(index: Int, audioFile: AudioPath, lessonId: String, exerciseId: String, isCorrect: Boolean) =
        requestExecutor.runRequestWithUser({ userId -> PostPronunciationPractice(userId, lessonId, exerciseId) }) { id -> api.postPronunciationPractice(id, lessonId, exerciseId = exerciseId, audioFile = audioFile, isCorrect = isCorrect, index = index) }

    suspend fun convertTextToSpeech(content: String) =
        requestExecutor.runRequestWithUser({ id -> ConvertTextToSpeech(id) }) { id -> api.postConvertTextToSpeech(id, content) }

    suspend fun getLessonFeedback(sessionId: String, feedbackId: ChatMessageResponse, content: String, isTranslationFlow: Boolean) =
        requestExecutor.runRequestWithUser({ id -> PostFeedbackLesson(id, sessionId, feedbackId) }) { id -> api.postFeedbackLesson(id, sessionId, message = feedbackId, isInternationalIdentifier = content, isLastAudioMessage = isTranslationFlow) }
}
