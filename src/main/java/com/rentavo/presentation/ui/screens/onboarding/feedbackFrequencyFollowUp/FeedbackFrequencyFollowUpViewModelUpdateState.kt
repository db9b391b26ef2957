/*
 * Sets the UI state to the follow-up text of the stored feedback frequency, matched by id. If no
 * entry matches, or the match has no follow-up text, it falls back to the immediate follow-up
 * string.
 */
package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp

import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem

internal suspend fun FeedbackFrequencyFollowUpViewModel.updateState() {
    val feedbackFrequencyId = appDataStore.getFeedbackFrequencyId()
    val feedbackFrequency = FeedbackFrequencyItem.entries.find { it.id == feedbackFrequencyId }
    mutableUiState.value = feedbackFrequency?.followUpTextRes ?: R.string.str_immediately_follow_up
}
