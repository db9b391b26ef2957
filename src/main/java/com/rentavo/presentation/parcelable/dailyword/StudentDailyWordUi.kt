/*
 * A Parcelable daily word as shown to a student, with its IELTS labels in a nested Parcelable
 * type; only isNew has a default.
 */
package com.rentavo.presentation.parcelable.dailyword

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudentDailyWordUi(
    val wordId: String,
    val usageDate: String,
    val usageContext: String?,
    val text: String,
    val translation: String,
    val definition: String,
    val example: String,
    val phones: String,
    val gifUrl: String,
    val isCompleted: Boolean,
    val labels: LabelsUi,
    val audioBase64: String,
    /** Shown as a new word; cleared once the word is known or is the current one. */
    val isNew: Boolean = true,
) : Parcelable {
    /**
     * Hand-written like the generated form with audioBase64 masked; new fields are left out of
     * logs unless added here.
     */
    override fun toString(): String {
        return "StudentDailyWordUi(wordId=$wordId, usageDate=$usageDate, usageContext=$usageContext, text=$text, translation=$translation, definition=$definition, example=$example, phones=$phones, gifUrl=$gifUrl, isCompleted=$isCompleted, labels=$labels, audioBase64=<masked>, isNew=$isNew)"
    }

    /**
     * Must be Parcelable itself because it is a property of the parcelized parent.
     */
    @Parcelize
    data class LabelsUi(
        val ielts: List<String>,
    ) : Parcelable
}
