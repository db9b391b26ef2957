package com.rentavo.chat.core.gateway

import com.rentavo.data.gateway.authentication.UserRequestRunner
import unnamed.AudioPath
import unnamed.ChatMessageResponse
import unnamed.AppFileStore
import unnamed.LogHolder
import unnamed.StudentApi

/**
 * Every call goes through runRequestWithUser: the first lambda logs each attempt, and the
 * request block makes the StudentApi call with the current login data.
 */
class ChatFeedbackGatewayImpl(
    internal val api: StudentApi,
    internal val serializer: AppFileStore,
    private val requestExecutor: UserRequestRunner,
) {
    private fun attempts(name: String): (Int, Throwable?) -> Unit =
        { attempt, error -> LogHolder.logger.log("[$attempt, $error] $name...") }

    suspend fun saveWordToFavorites(word: String, isCorrect: Boolean) =
        requestExecutor.runRequestWithUser(block = attempts("saveWordToFavorites")) { SaveWordToFavoritesBlock(this, word, isCorrect)(it) }

    suspend fun postPronunciationPractice(audioFile: AudioPath, microphoneWord: String) =
        requestExecutor.runRequestWithUser(block = attempts("postPronunciationPractice")) { PostPronunciationPracticeBlock(this, audioFile, microphoneWord)(it) }

    suspend fun translateText(text: String, sourceLanguage: String) =
        requestExecutor.runRequestWithUser(block = attempts("translateText")) { TranslateTextBlock(this, text, sourceLanguage)(it) }

    /**
     * The lesson's variant of postPronunciationPractice: the answer is sent for the message at
     * index of lesson lessonId, with exerciseId the expected text.
     */
    suspend fun postLessonPronunciationPractice(index: Int, audioFile: AudioPath, lessonId: String, exerciseId: String, isCorrect: Boolean) =
        requestExecutor.runRequestWithUser(block = attempts("postLessonPronunciationPractice")) {
            PostLessonPronunciationPracticeBlock(this, audioFile, lessonId, index, exerciseId, isCorrect)(it)
        }

    suspend fun convertTextToSpeech(content: String) =
        requestExecutor.runRequestWithUser(block = attempts("convertTextToSpeech")) { ConvertTextToSpeechBlock(this, content)(it) }

    suspend fun getLessonFeedback(sessionId: String, feedbackId: ChatMessageResponse, content: String, isTranslationFlow: Boolean) =
        requestExecutor.runRequestWithUser(block = attempts("getLessonFeedback")) {
            GetLessonFeedbackBlock(this, sessionId, feedbackId, isTranslationFlow, content)(it)
        }
}
