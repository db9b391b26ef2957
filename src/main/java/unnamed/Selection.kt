package unnamed

import kotlin.ranges.IntRange

/**
 * Represents the current selection state in the text.
 */
data class Selection(
    val wordRange: IntRange,      // Word indices
    val characterRange: IntRange, // Character offsets
    val text: String,             // Selected text
    val wordCount: Int            // Number of words selected
) {
    /**
     * Computed once at construction, from wordCount rather than from the size of wordRange.
     */
    val isWordCountValid: Boolean = wordCount in TextHolder.wordCountRange
}
