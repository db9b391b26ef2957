package com.rentavo.presentation.features.chatfeedback.data

/**
 * Which feedback a phrase opens on: the chat's own, grammar or pronunciation. Matched from the
 * backend's type by name, case-insensitively, and parcelled by name.
 */
enum class PhraseFeedbackTypeUi { Chat, Grammar, Pronunciation }
