package com.rentavo.presentation.parcelable.savedwords

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds parcel code from the constructor properties, so all fields survive recreation;
 * the defaults give an empty state.
 */
@Parcelize
data class WordUiState(
    val word: String = "",
    val transcription: String = "",
    val definition: String = "",
    val translation: String = "",
    val audio: String = "",
    val isSaveSelected: Boolean = false,
) : Parcelable {
    // The audio value is masked so it never shows up in logs.
    override fun toString(): String =
        "WordUiState(word=$word, transcription=$transcription, definition=$definition, " +
            "translation=$translation, audio=<masked>, isSaveSelected=$isSaveSelected)"
}
