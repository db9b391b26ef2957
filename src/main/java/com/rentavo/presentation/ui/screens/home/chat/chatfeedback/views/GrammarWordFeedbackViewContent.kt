/*
 * Reruns GrammarWordFeedbackView with the comment, click callback, modifier and default captured
 * at construction, so the original call is reproduced. The flags it is given are ignored. Changed
 * is reused with its lowest bit set, which makes the view execute rather than skip.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.rentavo.presentation.parcelable.feedback.LessonGrammarFeedbackParcelable

private class GrammarWordFeedbackViewContent(
    private val comment: LessonGrammarFeedbackParcelable.Comment,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        GrammarWordFeedbackView(
            comment,
            onClick,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
