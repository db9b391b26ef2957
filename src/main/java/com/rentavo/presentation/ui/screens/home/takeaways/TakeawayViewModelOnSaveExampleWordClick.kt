/*
 * Toggles an example word's saved state; the analytics event fires on saving but not on removal.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.ExampleWordItem
import unnamed.SaveToVocabularyFromTakeawayEvent

internal suspend fun TakeawayViewModel.onSaveExampleWordClick(item: ExampleWordItem) {
    val isSavedBeforeClick = item.isSaved.value
    // A failed update throws here and leaves isSaved as it was before the click.
    lessonFeedbackUseCase.updateSavedVocabulary(item.text, !isSavedBeforeClick).getOrThrow()
    item.isSaved.value = !isSavedBeforeClick
    if (item.isSaved.value) analytics.trackEvent(SaveToVocabularyFromTakeawayEvent.INSTANCE, null)
}
