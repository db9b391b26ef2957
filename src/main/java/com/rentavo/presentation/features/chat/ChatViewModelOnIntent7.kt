/*
 * Handles the open-library intent by clearing focus and navigating to stories.
 */
package com.rentavo.presentation.features.chat

internal suspend fun ChatViewModel.onIntent(intent: Intent.OpenLibrary) {
  clearFocus()
  navigateToStories()
}
