package com.rentavo.presentation.ui.screens.onboarding.reason

/**
 * The goals the onboarding's reason screen offers (a learner's reason to learn English), in the
 * order the reason screen's motivation event lists them. The great-choice author use case tells
 * career and travel apart from the rest.
 */
enum class NewUserGoal {
    CAREER,
    SKILLS,
    EDUCATION,
    TRAVEL,
    FRIENDS,
    MEDIA,
    OTHER,
}
