/*
 * Rewrites the phone symbols and example sentences inside word feedback through the transcription
 * use case and keeps every other field as it was.
 */
package com.rentavo.presentation.common.usecase

import com.rentavo.domain.usecase.TranscriptionUseCase
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateTranscriptionUseCase(
    private val transcriber: TranscriptionUseCase,
) {
    suspend fun rewritePhones(
        words: List<PronunciationFeedbackUi.WordUi>,
    ): List<PronunciationFeedbackUi.WordUi> {
        // The whole tree is copied on the default dispatcher, word by word and phone by phone,
        // with one transcriber call after another in the input order.
        return withContext(Dispatchers.Default) {
            words.map { word ->
                word.copy(
                    syllables = word.syllables.map { syllable ->
                        syllable.copy(
                            phones = syllable.phones.map { phone ->
                                phone.copy(
                                    symbol = transcribePhone(phone.symbol),
                                    example = transcriber.replaceSoundsInSentence(phone.example),
                                )
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Falls back to the input when the transcriber returns null, so a symbol it can't handle comes
     * back unchanged.
     */
    suspend fun transcribePhone(phone: String): String =
        transcriber.transcribePhone(phone) ?: phone
}
