package com.rentavo.domain.gateway

/**
 * The kinds of slides a lesson story is made of, sent as the lower-cased name (SlideTypeSerializer);
 * a name the app does not know reads as UNKNOWN.
 */
enum class SlideType {
    DAILY_WORD,
    DAILY_WORD_TEASER,
    DAY_STREAK,
    ETA,
    LESSON_COMPLETED,
    NEW_WORDS,
    PERFECT,
    SCENARIO_COMPLETED,
    SKILLS,
    TAKEAWAY_TEASER,
    VOCABULARY_PROGRESS,
    WORD,
    UNKNOWN,
}
