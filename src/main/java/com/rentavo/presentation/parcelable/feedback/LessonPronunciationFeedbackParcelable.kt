/*
 * Carries a lesson's pronunciation feedback across Android parcels: text, optional audio and
 * header, and per-word scores broken into syllables and phones. Each word also holds Compose
 * playback and selection state that is not parceled.
 */
package com.rentavo.presentation.parcelable.feedback

import android.os.Parcelable
import androidx.compose.runtime.mutableStateOf
import com.rentavo.domain.entities.chat.LessonPronunciationFeedback.Color
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LessonPronunciationFeedbackParcelable(
    val text: String,
    val audio: ChatAudioParcelable?,
    val isAudio: Boolean,
    val header: Header?,
    val allWords: List<Word>,
    val mistakeWords: List<Word>,
) : Parcelable {
    @Parcelize
    data class Word(
        val text: String,
        val score: Int,
        val color: Color,
        val audioStart: Double,
        val audioEnd: Double,
        val syllables: List<Syllable>,
        val startIndex: Int,
        val endIndex: Int,
        val localAudioPracticeBase64: String?,
    ) : Parcelable {
        /**
         * Skipped when parceling, so a restored Word always starts not playing; as a body property
         * it also stays out of the data class equals and hashCode.
         */
        @IgnoredOnParcel
        val isPlaying = mutableStateOf(false)

        /**
         * Also starts false after restoring; there is no setter, so callers assign its value
         * directly.
         */
        @IgnoredOnParcel
        val isSelected = mutableStateOf(false)

        /**
         * Writes through the same state holder, so composables reading it recompose.
         */
        fun setPlaying(isPlaying: Boolean) {
            this.isPlaying.value = isPlaying
        }

        @Parcelize
        data class Syllable(
            val text: String,
            val phones: List<Phone>,
        ) : Parcelable {
            @Parcelize
            data class Phone(
                val text: String,
                val score: Int,
                val color: Color,
                val feedback: String,
            ) : Parcelable
        }
    }

    @Parcelize
    data class Header(
        val text: String,
        val score: Int,
        val color: Color,
    ) : Parcelable
}
