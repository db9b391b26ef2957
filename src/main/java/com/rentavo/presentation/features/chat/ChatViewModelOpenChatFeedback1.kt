package com.rentavo.presentation.features.chat

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl

// Error handler passed by reference while opening the chat feedback.
private suspend fun ChatViewModel.onOpenChatFeedbackError(error: Throwable) {
  // Handling goes to the shared navigation error handler with this view model.
  NavDirectionsViewModelImpl.handleError(this, error)
}
