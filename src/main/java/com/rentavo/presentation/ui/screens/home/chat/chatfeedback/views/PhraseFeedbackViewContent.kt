/*
 * Replays PhraseFeedbackView with every argument captured at construction: text, the three styles,
 * type, left and right ranges, ranges state, optional onClick and modifier. The state holder is
 * shared with the first call rather than recreated. The received flags are ignored. Changed is
 * replayed with its lowest bit set, forcing execution even when nothing compares different, and
 * default is handed back unchanged.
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

private class PhraseFeedbackViewContent(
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
        PhraseFeedbackView(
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
