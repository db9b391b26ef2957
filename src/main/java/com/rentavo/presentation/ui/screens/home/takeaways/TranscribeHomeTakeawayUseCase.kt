/*
 * Rewrites the text of Pronunciation takeaways, matched case-insensitively, through the
 * transcriber's sound replacement, and copies the takeaway only when the text changed.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import com.rentavo.domain.usecase.TranscriptionUseCase
import unnamed.TakeawayDisplayData

class TranscribeHomeTakeawayUseCase(
    private val transcriber: TranscriptionUseCase,
) {
    suspend operator fun invoke(
        takeaway: TakeawayDisplayData,
    ): TakeawayDisplayData {
        val type = takeaway.type
        val text = takeaway.text

        if (!type.equals("Pronunciation", ignoreCase = true)) return takeaway
        // Blank text returns unchanged; any non-blank text goes to the transcriber.
        if (text.indexOf('/') < 0 && text.isBlank()) return takeaway

        val converted = transcriber.replaceSoundsInSentence(text)
        return if (converted != text) {
            takeaway.copy(text = converted)
        } else {
            takeaway
        }
    }
}
