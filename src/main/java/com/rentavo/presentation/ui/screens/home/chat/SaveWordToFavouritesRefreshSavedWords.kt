/*
 * Updates the stored saved-word list while holding the use case's mutex. With addToFront true, the
 * word moves to the front; otherwise it is removed.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlinx.coroutines.sync.withLock

suspend fun SaveWordToFavouritesUseCase.refreshSavedWords(addToFront: Boolean, savedWord: String) {
    mutex.withLock {
        // A missing list counts as empty.
        val currentWords = dataManager.getSavedWords()?.toMutableList() ?: mutableListOf()
        if (addToFront) {
            // Move the word to the front without duplicating it
            currentWords.remove(savedWord)
            currentWords.add(0, savedWord)
        } else {
            // Removes only the first matching entry.
            currentWords.remove(savedWord)
        }
        dataManager.setSavedWords(currentWords.toList())
    }
}
