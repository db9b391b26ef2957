/*
 * Restores a user's stored pronunciation-feedback choice into the view model, falling back to
 * ARPABET when the stored name matches no PronunciationFeedbackType entry.
 */
package com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.PronunciationFeedbackType
import unnamed.InterestsData

internal suspend fun PronunciationFeedbackViewModel.loadSelectedItem(settings: InterestsData) {
    val selectedFeedbackType = settingsManager.getPronunciationFeedback(settings.userId).let {
        PronunciationFeedbackType.entries.find { item -> item.name == it }
            ?: PronunciationFeedbackType.ARPABET
    }
    this.selectedFeedbackType.value = selectedFeedbackType
    // saveFeedbackType later uses this user id as its storage key.
    this.feedbackText.value = settings.userId
}
