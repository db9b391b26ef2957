package com.rentavo.data.gateway

import com.rentavo.app.ImagePreloader
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.LessonChallenge
import unnamed.LogHolder
import unnamed.StudentApi
import unnamed.StudentDailyWord
import unnamed.DailyWordChallengeContent
import unnamed.TextPronunciationRequestDto

/**
 * Fetches the TTS pronunciation for a daily-word item and attaches it to the word,
 * precaching the word's [StudentDailyWord.gifUrl] along the way. If anything fails,
 * the original word is returned unchanged.
 */
class DailyWordEnricher(
    private val audioService: StudentApi,
    private val wordStore: ImagePreloader,
) {
    suspend fun enrich(
        word: StudentDailyWord,
        studentId: String,
        languageId: String,
    ): StudentDailyWord =
        try {
            val pronunciation =
                audioService.submitTextAudio(
                    xToken = studentId,
                    userId = languageId,
                    textDto = TextPronunciationRequestDto(text = word.text),
                )
            // A null audio blob becomes an empty string rather than failing enrichment.
            val audioBase64 = pronunciation.audioBlob.orEmpty()
            // Precache the GIF image
            wordStore.preloadImage(word.gifUrl)

            word.copy(audioBase64 = audioBase64)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown instead of being treated as a failure
            coroutineContext.ensureActive()
            LogHolder.warn("daily-word enrichment failed for '${word.text}', degrading to placeholder audio", throwable)
            word
        }

    // Only daily-word challenges are enriched; any other challenge is returned unchanged.
    suspend fun enrichIfDailyWord(challenge: LessonChallenge, studentId: String, languageId: String): LessonChallenge {
        val src = challenge.content as? DailyWordChallengeContent ?: return challenge
        // copy keeps every other field of the challenge and replaces only its content with a new
        // wrapper around the enriched word.
        return challenge.copy(content = DailyWordChallengeContent(enrich(src.studentDailyWord, studentId, languageId)))
    }
}
