package com.rentavo.domain.entities

/** The kind of a lesson challenge, with the name the server gives it. */
enum class LessonChallengeType(val apiValue: String) {
    DAILY_WORD("daily_word"),
    ENGAGEMENT("engagement"),
    SPEAKING("speaking"),
    PERSONALIZED("personalized"),
}

/** How hard a lesson challenge is, with the name the server gives it; an unknown level reads as BEGINNER. */
enum class LessonChallengeLevel(val apiValue: String) {
    BEGINNER("beginner"),
}
