/*
 * Sends goal feedback to the earned or revoked handler by subtype; any other subtype goes to
 * ErrorReporter.unexpectedCase and gets no handling.
 */
package com.rentavo.presentation.features.chat

import unnamed.ErrorReporter
import unnamed.GoalFeedback
import unnamed.GoalFeedbackEarned
import unnamed.GoalFeedbackRevoked

internal suspend fun ChatViewModel.goalFeedbackAction(feedback: GoalFeedback) {
    when (feedback) {
        is GoalFeedbackEarned -> handleEarned(earned = feedback)
        is GoalFeedbackRevoked -> handleRevoked(revoked = feedback)
        else -> ErrorReporter.unexpectedCase()
    }
}
