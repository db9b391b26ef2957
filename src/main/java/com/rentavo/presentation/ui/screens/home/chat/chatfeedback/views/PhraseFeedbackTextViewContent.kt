/*
 * Replays PhraseFeedbackTextView with the text, styles, type, both range lists, ranges state,
 * click callback and modifier captured at construction, so that piece of feedback text can
 * recompose by itself. The rangesState holder and onClick are the same objects as in the first
 * call, and a null onClick stays null. The flags parameter is ignored. Changed is reused with its
 * lowest bit set, so the view runs instead of skipping, and default is passed back untouched.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.data.PhraseFeedbackType
import x0.c_2
import x0.k
import x0.o_2

private class PhraseFeedbackTextViewContent(
    private val text: String,
    private val style: k,
    private val leftStyle: o_2,
    private val rightStyle: o_2,
    private val type: PhraseFeedbackType,
    private val leftRanges: List<o_2>,
    private val rightRanges: List<o_2>,
    private val rangesState: MutableState<List<Pair<Rect, Offset>>>,
    private val onClick: ((c_2) -> Unit)?,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        PhraseFeedbackTextView(
            text,
            style,
            leftStyle,
            rightStyle,
            type,
            leftRanges,
            rightRanges,
            rangesState,
            onClick,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
