/*
 * Handles the open-article intent by clearing focus and navigating to the article.
 */
package com.rentavo.presentation.features.chat

internal suspend fun ChatViewModel.onIntent(intent: Intent.OpenArticle) {
  clearFocus()
  navigateToArticle()
}
