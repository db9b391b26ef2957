/*
 * Runs on each text layout and writes, into Compose state, the c_2.D result for the side or sides
 * that the feedback type selects. The two when blocks are independent, so BOTH goes through both
 * writes, while LEFT or RIGHT goes through one. A side that is not selected keeps whatever list
 * its state last held.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import android.support.v4.media.session.c_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.data.PhraseFeedbackType
import x0.o_2

/**
 * onTextLayout callback for the phrase feedback view.
 *
 * Recomputes the left and/or right range rectangles from the text layout,
 * depending on the feedback type.
 */
private class PhraseFeedbackTextLayoutCallback(
    private val type: PhraseFeedbackType,
    private val leftRangesState: MutableState<List<Pair<Rect, Offset>>>,
    private val leftRanges: List<o_2>,
    private val rightRangesState: MutableState<List<Pair<Rect, Offset>>>,
    private val rightRanges: List<o_2>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        when (type) {
            PhraseFeedbackType.LEFT,
            PhraseFeedbackType.BOTH,
            ->
                leftRangesState.value =
                    c_2.D(textLayoutResult, leftRanges)

            // RIGHT writes nothing on the left, so a left list from an earlier layout stays in
            // place.
            PhraseFeedbackType.RIGHT -> Unit
        }
        when (type) {
            PhraseFeedbackType.RIGHT,
            PhraseFeedbackType.BOTH,
            ->
                rightRangesState.value =
                    c_2.D(textLayoutResult, rightRanges)

            PhraseFeedbackType.LEFT -> Unit
        }
    }
}
