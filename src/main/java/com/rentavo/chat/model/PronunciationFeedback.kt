package com.rentavo.chat.model

import unnamed.Header
import unnamed.LessonLevel
import unnamed.PronunciationScoreItem
import unnamed.PronunciationWord

/**
 * As a data class, equality and copy cover all six fields, both word lists included.
 */
public data class PronunciationFeedback public constructor(
    val text: String,
    val audioLocation: LessonLevel?,
    val isAudio: Boolean,
    val header: Header?,
    val allWords: List<PronunciationWord>,
    val mistakeWords: List<PronunciationWord>,
) {
    /**
     * The four marks of a score, best first; the screens colour them in this order. The server
     * names a mark by the constant's name.
     */
    enum class FeedbackColor {
        First,
        Second,
        Third,
        Fourth,
        ;

        companion object {
            /** The mark the server names, ignoring case; a missing or unknown name is [First]. */
            fun of(name: String?): FeedbackColor = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: First
        }
    }

    /** A syllable of a word, with its sounds. */
    data class Syllable(val text: String, val phones: List<PronunciationScoreItem>)
}
