/*
 * Captures the arguments of one Header call so that the same call can be replayed against whatever
 * Composer is passed in.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.rentavo.presentation.parcelable.feedback.LessonPronunciationFeedbackParcelable

private class HeaderComposable(
    val headerText: String,
    val onClick: () -> Unit,
    val word: LessonPronunciationFeedbackParcelable.Word,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The lowest bit of the captured flags is set before they go through updateChangedFlags,
        // so every replay passes that bit.
        Header(headerText, onClick, word, p1, updateChangedFlags(changedFlags or 1))
    }
}
