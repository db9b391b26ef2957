/*
 * Handles a chat intent by having mainDelegate show a suggestion.
 */
package com.rentavo.presentation.features.chat

internal suspend fun ChatViewModel.onIntent16() {
    mainDelegate.showSuggestion()
}
