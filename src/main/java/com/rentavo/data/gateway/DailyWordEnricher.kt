package com.rentavo.data.gateway

import com.rentavo.app.ImagePreloader
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.LogHolder
import unnamed.StudentApi
import unnamed.StudentDailyWord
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
                    studentId = studentId,
                    languageId = languageId,
                    request = TextPronunciationRequestDto(text = word.text),
                )
            // A null audio blob becomes an empty string rather than failing enrichment.
            val audioBase64 = pronunciation.audioBlob.orEmpty()
            // Precache the GIF image
            wordStore.preloadImage(word.gifUrl)

            word.withAudioBase64(audioBase64)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown instead of being treated as a failure
            coroutineContext.ensureActive()
            LogHolder.warn(throwable, "daily-word enrichment failed for '${word.text}', degrading to placeholder audio")
            word
        }
}
