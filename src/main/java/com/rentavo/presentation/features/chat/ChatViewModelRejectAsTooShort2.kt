package com.rentavo.presentation.features.chat

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl

// Error handler passed by reference while rejecting a too short recording.
internal fun ChatViewModel.onRejectAsTooShortError(error: Throwable) {
  // Handled the same way as chat feedback errors, through the shared handler.
  NavDirectionsViewModelImpl.handleError(this, error)
}
