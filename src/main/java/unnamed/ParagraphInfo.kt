package unnamed

data class ParagraphInfo(
    val paragraph: Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float
) {
    /** Moves a rect from this paragraph's coordinates down by [top]. */
    fun toGlobal(rect: Rect): Rect = rect.translate(Offset(0f, top))

    /**
     * Shifts a range of this paragraph by [startIndex]. When [keepZero] is set,
     * a range equal to [TextRange.Zero] is returned as it is.
     */
    fun toGlobalRange(range: TextRange, keepZero: Boolean): TextRange {
        // Keeps an empty range at 0 in place instead of shifting it to startIndex.
        if (keepZero && range == TextRange.Zero) {
            return TextRange.Zero
        }
        return TextRange(range.start + startIndex, range.end + startIndex)
    }

    /** Moves a rect up by [top] into this paragraph's coordinates. */
    fun toLocal(rect: Rect): Rect = rect.translate(Offset(0f, -top))

    /**
     * Maps a global index to a local one, e.g. with startIndex 10 and endIndex 20: 5→0, 15→5,
     * 25→10.
     */
    fun clampIndex(i: Int) = i.coerceIn(startIndex, endIndex) - startIndex
}
