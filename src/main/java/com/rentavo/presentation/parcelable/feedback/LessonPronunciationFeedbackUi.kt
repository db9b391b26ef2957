/*
 * Parcelable UI model of pronunciation feedback: the text, an optional audio location, an optional
 * header with an overall score and color, and two word lists, allWords and mistakeWords. Each word
 * nests syllables, and each syllable nests phones, all scored and colored. Words also keep audio
 * bounds in seconds and may point to their own audio file. Each word carries Compose-observable
 * selected and flagged states that live only on that instance.
 */
package com.rentavo.presentation.parcelable.feedback

import android.os.Parcelable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.rentavo.chat_core.models.LessonPronunciationFeedback
import com.rentavo.presentation.parcelable.chat.AudioLocationUi

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class LessonPronunciationFeedbackUi(
    val text: String,
    val audioPath: AudioLocationUi?,
    val isAudio: Boolean,
    val header: HeaderUi?,
    val allWords: List<WordUi>,
    val mistakeWords: List<WordUi>
) : Parcelable {
    /**
     * Summary line shown above the words, holding one score and its color.
     */
    @Parcelize
    data class HeaderUi(val text: String, val score: Int, val color: LessonPronunciationFeedback.Color) :
        Parcelable

    /**
     * audioStartSec and audioEndSec are Double seconds, so a word can start partway through a
     * second.
     */
    @Parcelize
    data class WordUi(val text: String, val score: Int,
                      val color: LessonPronunciationFeedback.Color,
                      val audioStartSec: Double,
                      val audioEndSec: Double,
                      val syllables: ArrayList<SyllableUi>,
                      val startIndex: Int,
                      val endIndex: Int,
                      val audioPath: AudioLocationUi.FilePath?) : Parcelable {
        @Parcelize
        data class SyllableUi(val text: String, val phones: ArrayList<PhoneUi>) : Parcelable {
            /**
             * Smallest scored unit, with a free-text feedback string alongside its score and
             * color.
             */
            @Parcelize
            data class PhoneUi(val text: String, val score: Int, val color: LessonPronunciationFeedback.Color,
                               val feedback: String) :
                Parcelable
        }

        // UI state only; not written to the parcel and not part of equals/hashCode
        val selected: MutableState<Boolean> = mutableStateOf(false)
        /**
         * Has no setter method, so callers change it by assigning flagged.value directly.
         */
        val flagged: MutableState<Boolean> = mutableStateOf(false)

        /**
         * Only updates selection; flagged is left unchanged.
         */
        fun setSelected(value: Boolean) {
            selected.value = value
        }
    }
}
