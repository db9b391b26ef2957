/*
 * Toggles whether a phrasal verb is saved and tracks an event only when it becomes saved.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.ItemData
import unnamed.SaveToVocabularyFromTakeawayEvent

internal suspend fun TakeawayViewModel.onPhrasalVerbSaveClick(item: ItemData) {
    val isSavedBeforeClick = item.isSaved.value
    // getOrThrow throws on failure, so the checkmark flips only after a successful update.
    lessonFeedbackUseCase.updateSavedVocabulary(item.text, !isSavedBeforeClick).getOrThrow()
    item.isSaved.value = !isSavedBeforeClick
    if (item.isSaved.value) analytics.trackEvent(SaveToVocabularyFromTakeawayEvent.INSTANCE, null)
}
