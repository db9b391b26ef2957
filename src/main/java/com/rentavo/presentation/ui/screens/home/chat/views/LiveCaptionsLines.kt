/*
 * Folds a growing list of caption fragments into display lines, handling only fragments not yet
 * consumed and publishing the newest line to state.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import Q0.A_2
import Q0.C_2
import Q0.f_2

import androidx.compose.runtime.MutableState
import X.h0_2

import b1.b_2

internal fun updateCaptionLines(
    texts: List<String>,
    lines: MutableList<String>,
    textMeasurer: A_2,
    textStyle: C_2,
    maxWidth: Float,
    processed: h0_2,
    state: MutableState<String>,
) {
    // When texts is shorter than the consumed count, lines are cleared and the count is reset to
    // 0, so every fragment is processed again.
    if (texts.size < processed.k()) {
        lines.clear()
        processed.l(0)
    }
    while (processed.k() < texts.size) {
        val text = texts[processed.k()]
        // The count advances before measuring, so each fragment is used once; with count 2 and 4
        // texts, only indices 2 and 3 are handled.
        processed.l(processed.k() + 1)
        if (lines.isEmpty()) {
            lines.add(text)
        } else {
            val last = lines.last()
            val candidate = if (last.isEmpty()) text else "$last $text"
            val measured = A_2.b(
                textMeasurer,
                f_2(candidate),
                textStyle,
                false,
                0,
                b_2.b(maxWidth.toInt(), 0, 13),
                null,
                null,
                null,
                1980,
            )
            // Extend the last line while the text still fits in two lines, else start a new one.
            if (measured.b.f <= 2) {
                lines[lines.lastIndex] = candidate
            } else {
                lines.add(text)
            }
        }
    }
    // With no lines this yields an empty string rather than null.
    state.value = lines.lastOrNull() ?: ""
}
