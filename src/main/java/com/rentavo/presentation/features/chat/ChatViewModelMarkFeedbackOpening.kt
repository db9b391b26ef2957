/*
 * Sets the view model's isOpeningFeedback flag to true.
 */
package com.rentavo.presentation.features.chat

private suspend fun ChatViewModel.markFeedbackOpening() {
  isOpeningFeedback = true
}
