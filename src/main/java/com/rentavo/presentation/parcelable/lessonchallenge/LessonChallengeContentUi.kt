/*
 * Models what a challenge may display besides its title, as one of four parcelable variants.
 */
package com.rentavo.presentation.parcelable.lessonchallenge

import android.os.Parcelable
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState
import kotlinx.parcelize.Parcelize

sealed interface LessonChallengeContentUi : Parcelable {
    @Parcelize
    data class DailyWord(val word: DailyWordUiState) : LessonChallengeContentUi

    @Parcelize
    data class ExampleWords(val words: List<String>) : LessonChallengeContentUi

    @Parcelize
    data class ExampleMessages(val messages: List<ExampleMessageUi>) : LessonChallengeContentUi

    /**
     * Stateless singleton, so every empty case parcels to and compares equal to the same value.
     */
    @Parcelize
    data object Empty : LessonChallengeContentUi
}
