/*
 * Holds a header, a modifier and two bit masks so that one PronunciationHeaderView call can be
 * repeated as a (Composer, Int) -> Unit with a new composer.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import L.j
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import com.rentavo.presentation.parcelable.feedback.LessonPronunciationFeedbackParcelable

private class PronunciationHeaderViewContent(
    val header: LessonPronunciationFeedbackParcelable.Header,
    val modifier: Modifier,
    val changedBits: Int,
    val defaultBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // changedBits with bit 0 set, for example 4 becomes 5, goes through j.K. The invoke's own
        // changed value is ignored, and defaultBits passes through untouched.
        val i1 = j.K(changedBits or 1)
        PronunciationHeaderView(
            header = header,
            modifier = modifier,
            composer = composer,
            changed = i1,
            defaultBits = defaultBits
        )
    }
}
