/*
 * Updates the selected type in memory first, then stores its name under feedbackText's value,
 * which loadSelectedItem sets to the user id.
 */
package com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.PronunciationFeedbackType

internal suspend fun PronunciationFeedbackViewModel.saveFeedbackType(
    type: PronunciationFeedbackType,
) {
    selectedFeedbackType.value = type
    settingsManager.storePronunciationFeedback(feedbackText.value, type.name)
}
