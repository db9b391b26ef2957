/*
 * Parcelable UI model of grammar feedback on one text: optional rephrasing and fixed text, an
 * error category, nonsense and perfect flags, and span comments pairing an original with its
 * correction and details. Each comment carries a Compose-observable selection flag changed through
 * setSelected.
 */
package com.rentavo.presentation.parcelable.feedback

import android.os.Parcelable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.rentavo.chat_core.models.LessonGrammarFeedback

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class LessonGrammarFeedbackUi(
    val text: String,
    val rephrase: String?,
    val errorCategory: LessonGrammarFeedback.ErrorCategory,
    val comments: ArrayList<CommentUi>,
    val rephraseState: String?,
    val fixedText: String?,
    val isNonsense: Boolean,
    val isPerfect: Boolean
) : Parcelable {
    @Parcelize
    data class CommentUi(
        val startIndex: Int,
        val endIndex: Int,
        val original: String,
        val correction: String,
        val details: String
    ): Parcelable {
        // UI state only; not written to the parcel and not part of equals/hashCode
        val selected: MutableState<Boolean> = mutableStateOf(false)

        /**
         * Writing the MutableState makes composables that read selected recompose; copy() or
         * unparceling builds a new instance whose flag starts false.
         */
        fun setSelected(value: Boolean) {
            selected.value = value
        }
    }
}
