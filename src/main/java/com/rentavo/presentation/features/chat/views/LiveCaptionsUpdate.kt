/*
 * Folds newly arrived caption lines into blocks that each lay out within two wrapped lines at
 * maxWidth, then shows the last block. The cursor lives across calls, so each call processes only
 * the lines past it.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import unnamed.AbstractMutableIntState
import unnamed.AnnotatedText
import unnamed.Constraints2
import unnamed.TextLayoutProcessor
import unnamed.TextStyle

fun liveCaptionsUpdate(
    lines: List<String>, captions: SnapshotStateList<String>,
    textMeasurer: TextLayoutProcessor,
    textStyle: TextStyle,
    maxWidth: Float,
    cursor: AbstractMutableIntState,
    displayTextState: MutableState<String>,
) {
    // A list shorter than the cursor is treated as a new list, so the blocks are rebuilt; for
    // example, cursor 5 with 3 lines clears the blocks and restarts at 0.
    if (lines.size < cursor.value) {
        captions.clear()
        cursor.value = 0
    }
    while (cursor.value < lines.size) {
        val segment = lines[cursor.value++]
        if (captions.isEmpty()) {
            captions.add(segment); continue
        }
        val idx = captions.lastIndex
        val prev = captions[idx]
        // An empty previous block takes the segment without a leading space.
        val merged = if (prev.isEmpty()) segment else "$prev $segment"

        // Measure the merged segment to see if it fits within 2 lines
        val result = textMeasurer.layoutCached(
            text = AnnotatedText(merged),
            style = textStyle,
            softWrap = true,
            constraints = Constraints2.create(
                maxWidth = maxWidth.toInt()
            )
        )

        // For example, if "a b" wraps to three lines, "a" stays as its own block and "b" starts a
        // new one. A single segment wider than two lines still becomes a block of its own.
        if (result.paragraph.lineCount <= 2) {
            captions[idx] = merged // extend current
        } else {
            captions.add(segment)  // overflow: start a new block
        }
    }

    // Show only the last block
    val text = captions.lastOrNull().orEmpty()
    displayTextState.value = text
}
