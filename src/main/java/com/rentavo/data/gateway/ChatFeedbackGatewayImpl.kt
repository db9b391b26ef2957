/*
 * Wraps the remote feedback API for chat lessons and turns its responses into domain feedback
 * objects. Each request reads the token and user id from the API client and runs on the IO
 * dispatcher. Lesson feedback combines a grammar part and a pronunciation part, both keyed by the
 * response's sentence id. Every practice method sends its recording through postPractice and then
 * maps the same response in a different way, keeping different fields from the caller's input.
 * Translation, favorites and text pronunciation are single requests whose results are passed back
 * with little mapping.
 */
package com.rentavo.data.gateway

import api.FeedbackApi
import auth.ApiClient
import com.rentavo.domain.entities.chat.LessonGrammarFeedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import mapper.PracticeMapper
import model.AudioFile
import model.GrammarErrorSpan
import model.GrammarFeedback
import model.LessonFeedback
import model.LessonRequest
import model.PhraseFeedback
import model.PracticeFeedback
import model.PronunciationBase64
import model.WordFeedback
import request.PracticeRequest
import request.TranslationRequest
import response.PracticeResponse
import storage.FileReader

class ChatFeedbackGatewayImpl(
    private val feedbackApi: FeedbackApi,
    private val apiClient: ApiClient,
    private val fileReader: FileReader
) {

    suspend fun getLessonFeedback(
        sessionId: String,
        lesson: LessonRequest,
        language: String
    ): LessonFeedback = withContext(Dispatchers.IO) {
        // The token and user id are read from the client on each call rather than kept in a field.
        val ctx = apiClient.getApiContext()
        val response = feedbackApi.getLessonFeedback(
            token = ctx.token,
            uid = ctx.userId,
            sessionId = sessionId,
            turnIndex = lesson.turnIndex.toString()
        )

        // Only a file-based audio source is kept; any other kind is logged and the lesson feedback
        // is still built, with null audio.
        val audio = lesson.audioSource.let { source ->
            if (source !is AudioFile) {
                Logger.warn("Audio should be on file path, but was $source")
                return@let null
            }
            source
        }

        val grammar = response.grammar

        // Both parts require the sentence id; the grammar part is built even when the response has no grammar.
        LessonFeedback(
            id = sessionId,
            turnIndex = lesson.turnIndex,
            language = language,
            grammar = requireNotNull(
                response.sentence?.id?.let { sentenceId ->
                    GrammarFeedback(
                        id = sentenceId,
                        correction = grammar?.correction,
                        category = LessonGrammarFeedback.ErrorCategory
                            .entries
                            .firstOrNull {
                                // Categories match case-insensitively, so a response category
                                // "TENSE" matches a label "tense"; no match, or no grammar at all,
                                // falls back to Failure.
                                it.label.lowercase() == grammar?.category?.lowercase()
                            } ?: LessonGrammarFeedback.ErrorCategory.Failure,
                        spans = grammar?.spans?.mapNotNull { span ->
                            if (
                                span.startIndex == null ||
                                span.length == null ||
                                span.text == null ||
                                span.category == null ||
                                span.detail == null
                            ) return@mapNotNull null
                            // Spans with any null field are dropped. The end index is inclusive:
                            // startIndex 4 with length 3 gives endIndex 6.
                            GrammarErrorSpan(
                                startIndex = span.startIndex!!,
                                endIndex = span.startIndex!! + span.length!! - 1,
                                text = span.text!!,
                                category = span.category!!,
                                detail = span.detail!!
                            )
                        } ?: emptyList(),
                        explanation = grammar?.explanation,
                        suggestion = grammar?.suggestion,
                        isCorrect = grammar?.isCorrect ?: false,
                        isPerfect = grammar?.isPerfect ?: false
                    )
                }
            ),
            pronunciation = requireNotNull(
                response.sentence?.id?.let { sentenceId ->
                    PracticeFeedback(
                        id = sentenceId,
                        audio = audio,
                        isPhraseExampleMode = lesson.isPhrase,
                        phrase = response.practice?.let { PracticeMapper.toPhraseFeedback(it) },
                        words = response.practice?.let { PracticeMapper.toWordFeedbacks(it) } ?: emptyList(),
                        sentences = response.practice?.let { PracticeMapper.toSentenceFeedbacks(it) } ?: emptyList()
                    )
                }
            )
        )
    }

    /**
     * Returns null when the response carries no base64 audio, not an empty value.
     */
    suspend fun getTextPronunciationBase64(
        text: String
    ): PronunciationBase64? = withContext(Dispatchers.IO) {
        val ctx = apiClient.getApiContext()
        val response = feedbackApi.getTextPronunciation(
            token = ctx.token,
            uid = ctx.userId,
            text = text
        )
        response.base64?.let { PronunciationBase64(it) }
    }

    suspend fun postPhrasePractice(
        phrase: PracticeFeedback,
        file: AudioFile
    ): PracticeFeedback = withContext(Dispatchers.IO) {
        // The phrase id is sent as the practice identifier, and the result is always marked as
        // phrase-example mode whatever the input's flag was.
        val response = postPractice(file, phrase.id)
        PracticeFeedback(
            id = phrase.id,
            audio = file,
            isPhraseExampleMode = true,
            phrase = PracticeMapper.toPhraseFeedback(response),
            words = PracticeMapper.toWordFeedbacks(response),
            sentences = PracticeMapper.toSentenceFeedbacks(response)
        )
    }

    /**
     * Not wrapped in withContext itself, since postPractice already switches to IO. The text is
     * both the request identifier and the id of the returned feedback, and the result is never in
     * phrase-example mode.
     */
    suspend fun fetchPronunciationFeedback(
        audio: AudioFile,
        text: String
    ): PracticeFeedback {
        val response = postPractice(audio, text)
        return PracticeFeedback(
            id = text,
            audio = audio,
            isPhraseExampleMode = false,
            phrase = PracticeMapper.toPhraseFeedback(response),
            words = PracticeMapper.toWordFeedbacks(response),
            sentences = PracticeMapper.toSentenceFeedbacks(response)
        )
    }

    /**
     * The identifier is a sentence id or plain text depending on the caller. The file is read
     * before the API context is fetched, so a failing read means no request is sent.
     */
    suspend fun postPractice(
        file: AudioFile,
        identifier: String
    ): PracticeResponse = withContext(Dispatchers.IO) {
        val base64Audio = fileReader.readAsBase64(file.path)
        val ctx = apiClient.getApiContext()
        feedbackApi.postPractice(ctx.token, ctx.userId, PracticeRequest(identifier, base64Audio))
    }

    suspend fun postRephrasePractice(
        file: AudioFile,
        phrase: String
    ): PhraseFeedback = withContext(Dispatchers.IO) {
        // Only the phrase-level result is kept; word and sentence results in the response are
        // discarded.
        val response = postPractice(file, phrase)
        PracticeMapper.toPhraseFeedback(response)
    }

    suspend fun postWordPractice(
        wordPronunciationFeedback: WordFeedback,
        audio: AudioFile
    ): WordFeedback = withContext(Dispatchers.IO) {
        val wordResponse = postPractice(audio, wordPronunciationFeedback.word)
        val words = PracticeMapper.toWordFeedbacks(wordResponse)
        // When the response has no words, the caller's feedback comes back unchanged, including
        // its earlier audio. Otherwise only the first word's scores are used, even if more came
        // back.
        val word = words.firstOrNull() ?: return@withContext wordPronunciationFeedback
        // Keeps the original word and its place in the sentence, takes the new scores.
        WordFeedback(
            position = wordPronunciationFeedback.position,
            word = wordPronunciationFeedback.word,
            score = word.score,
            color = word.color,
            confidence = word.confidence,
            phonemes = word.phonemes,
            startIndex = wordPronunciationFeedback.startIndex,
            endIndex = wordPronunciationFeedback.endIndex,
            audio = audio
        )
    }

    /**
     * The favorite flag is passed straight to the API, and any result is discarded.
     */
    suspend fun saveWordToFavorites(word: String, favorite: Boolean): Unit = withContext(Dispatchers.IO) {
        val ctx = apiClient.getApiContext()
        feedbackApi.saveWordToFavorites(ctx.token, ctx.userId, word, favorite)
    }

    suspend fun translateText(text: String, target: String): String = withContext(Dispatchers.IO) {
        val ctx = apiClient.getApiContext()
        val response = feedbackApi.translate(
            ctx.token, ctx.userId, TranslationRequest(text, target)
        )
        // Only the translated text is returned; any other fields in the response are ignored.
        response.translation.text
    }
}
