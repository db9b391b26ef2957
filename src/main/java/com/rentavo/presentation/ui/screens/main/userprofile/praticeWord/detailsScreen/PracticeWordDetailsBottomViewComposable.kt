/*
 * Replays PracticeWordDetailsBottomView with the header text, click callback and word it captured,
 * using the Composer supplied at invoke time.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.rentavo.presentation.parcelable.feedback.LessonPronunciationFeedbackParcelable

private class PracticeWordDetailsBottomViewComposable(
    val headerText: String,
    val onClick: () -> Unit,
    val word: LessonPronunciationFeedbackParcelable.Word,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments follow the same order as the Header replay: the Composer comes fourth,
        // followed by the captured flags with the lowest bit set.
        PracticeWordDetailsBottomView(headerText, onClick, word, p1, updateChangedFlags(changedFlags or 1))
    }
}
