/*
 * Holds the content of one daily-word lesson as an immutable value. Every field has an empty,
 * false or null default, so an instance can exist before data arrives, and @Parcelize makes it
 * storable in a Bundle.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import android.os.Parcelable

import com.rentavo.presentation.parcelable.chat.AudioBase64Ui

import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyWordUiState(
    val gifUrl: String = "",
    val category: String = "",
    val levels: List<String> = emptyList(),
    val word: String = "",
    val transcription: String = "",
    val description: String = "",
    val sample: String = "",
    val translation: String = "",
    val audioBase64: AudioBase64Ui = AudioBase64Ui(""),
    val isCompleted: Boolean = false,
    val usageContext: String? = null,
    val usageDate: String = ""
) : Parcelable
