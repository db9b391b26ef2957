package com.rentavo.chat.core.repository

import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.CompletedGoal

/**
 * Handed to the screen through the close-signal events when the student's message at
 * [messageIndex] earned micro wins or completed goals, so the lesson feedback can be asked for.
 */
data class LessonFeedbackRequest(
    val microWins: List<ChatMicroWinInfo>,
    val completedGoals: List<CompletedGoal>,
    val messageIndex: Int,
    val transactionUniqueId: String?,
)

/** Handed to the screen through the close-signal events when the server reports progress [value] for [id]. */
data class ChatStateUpdate(val id: Int, val value: Int)
