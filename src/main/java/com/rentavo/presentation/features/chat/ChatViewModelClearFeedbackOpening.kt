/*
 * Resets the view model's isOpeningFeedback flag to false.
 */
package com.rentavo.presentation.features.chat

private suspend fun ChatViewModel.clearFeedbackOpening() {
  isOpeningFeedback = false
}
