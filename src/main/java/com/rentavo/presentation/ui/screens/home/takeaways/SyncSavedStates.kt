/*
 * Reads the stored saved-word list once and marks each item in the first phrasal-verb section, and
 * each ExampleWordItem in the first example-words card, as saved exactly when its text appears in
 * that list.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.ExampleWordsEntity
import unnamed.ExampleWordItem
import unnamed.PhrasalVerbSection
import unnamed.TakeawayInfoUi

/**
 * Syncs the saved state of phrasal verbs and example words with the saved vocabulary.
 */
internal suspend fun TakeawayViewModel.syncSavedStates(info: TakeawayInfoUi) {
    // A null list counts as empty, so every item is then marked unsaved; the set keeps each lookup
    // cheap.
    val savedVocabularySet = appDataStore.getSavedWords().orEmpty().toSet()

    info.cards.filterIsInstance<PhrasalVerbSection>().firstOrNull()?.items?.forEach { item ->
        val isSaved = savedVocabularySet.contains(item.text)
        // Only differing values are written back, so items that already match are left untouched.
        if (item.isSaved.value != isSaved) {
            item.isSaved.value = isSaved
        }
    }

    info.cards.filterIsInstance<ExampleWordsEntity>().firstOrNull()?.words?.filterIsInstance<ExampleWordItem>()?.forEach { word ->
        val isSaved = savedVocabularySet.contains(word.text)
        if (word.isSaved.value != isSaved) {
            word.isSaved.value = isSaved
        }
    }
}
