/*
 * Parcelable screen state for a daily word; most text fields default to empty, but category,
 * audioBase64 and usageDate must be passed.
 */
package com.rentavo.presentation.parcelable.dailyword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyWordUiState(
    val gifUrl: String = "",
    val category: String,
    val levels: List<String> = emptyList(),
    val word: String = "",
    val transcription: String = "",
    val description: String = "",
    val sample: String = "",
    val translation: String = "",
    val audioBase64: String,
    val isCompleted: Boolean = false,
    val usageContext: String? = null,
    val usageDate: String,
) : Parcelable {
    /**
     * Mirrors the generated data-class string but prints audioBase64 as <masked>, so logs never
     * carry the encoded audio; fields added later must be added here by hand.
     */
    override fun toString(): String {
        return "DailyWordUiState(gifUrl=$gifUrl, category=$category, levels=$levels, word=$word, transcription=$transcription, description=$description, sample=$sample, translation=$translation, audioBase64=<masked>, isCompleted=$isCompleted, usageContext=$usageContext, usageDate=$usageDate)"
    }
}
