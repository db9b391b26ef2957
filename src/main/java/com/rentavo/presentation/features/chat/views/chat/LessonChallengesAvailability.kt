package com.rentavo.presentation.features.chat.views.chat

/**
 * Whether the lesson's challenges can be shown in the chat's toolbar: not asked for yet, being
 * loaded, loaded with at least one challenge, or none to show (empty or failed).
 */
enum class LessonChallengesAvailability {
    NotRequested,
    Loading,
    Available,
    Unavailable,
}
