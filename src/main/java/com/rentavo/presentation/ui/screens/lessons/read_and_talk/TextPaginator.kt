/*
 * Splits text into pages by laying out the unconsumed remainder under fixed width and height,
 * taking the lines that fit as one page and repeating from that page's end. Each page is trimmed,
 * and the loop stops once the rest fits without overflow or no line fits.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import unnamed.AnnotatedText
import unnamed.Constraints2
import unnamed.EmptyReadOnlyList2
import unnamed.PreconditionsKt
import unnamed.ReadOnlyList2
import unnamed.TextLayoutProcessor
import unnamed.TextStyle2
import unnamed.toListOrCopy

/**
 * Splits a long text into pages that match the available width/height.
 */
suspend fun paginateText(
    text: String,
    maxWidthPx: Int,
    maxHeightPx: Int,
    textMeasurer: TextLayoutProcessor,
    density: TextStyle2,
): ReadOnlyList2<String> {
    // Empty text or a non-positive size yields an empty list before any layout.
    if (text.isEmpty() || maxWidthPx <= 0 || maxHeightPx <= 0) return EmptyReadOnlyList2.EMPTY

    val pages = mutableListOf<String>()
    var startOffset = 0
    val fullLength = text.length

    while (startOffset < fullLength) {
        val remainingText = text.substring(startOffset)
        val annotatedString = AnnotatedText(remainingText)

        if (!(maxWidthPx >= 0 && maxHeightPx >= 0)) {
            PreconditionsKt.throwIllegalArgumentException("width and height must be >= 0")
        }
        val constraints = Constraints2.createConstraints(
            maxWidthPx,
            maxWidthPx,
            maxHeightPx,
            maxHeightPx,
        )

        val result = TextLayoutProcessor.measure(
            textMeasurer,
            annotatedString,
            density,
            false,
            0,
            constraints,
            null,
            null,
            null,
            1980,
        )

        // The remainder fits entirely, so it becomes the last page.
        if (!result.hasOverflow()) {
            pages.add(remainingText.trim())
            break
        }

        val layoutResult = result.layout
        val visibleLines = layoutResult.lineCount

        val heightLimit = maxHeightPx.toFloat()
        var lastVisibleLineIndex = visibleLines - 1

        // Walk back to the last line whose bottom still fits within the viewport height.
        while (lastVisibleLineIndex >= 0 && !(layoutResult.getLineBottom(lastVisibleLineIndex) <= heightLimit)) {
            lastVisibleLineIndex--
        }

        // Even the first line is taller than the height, so the loop stops and the rest of the
        // text gets no page.
        if (lastVisibleLineIndex < 0) {
            break
        }

        // The line end counts from the start of the remainder, so it is added to startOffset: with
        // startOffset 120 and a line end of 85, the page is text[120, 205) and the next pass
        // starts at 205.
        val pageEndOffset = layoutResult.getLineEnd(lastVisibleLineIndex, true)
        val pageText = text.substring(startOffset, startOffset + pageEndOffset)

        pages.add(pageText.trim())
        startOffset += pageEndOffset
    }

    return pages.toListOrCopy()
}
