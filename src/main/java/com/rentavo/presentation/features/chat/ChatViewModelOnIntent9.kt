/*
 * Handles a mic long click by starting recording directly, with no guards.
 */
package com.rentavo.presentation.features.chat

internal suspend fun ChatViewModel.onIntent(intent: Intent.MicLongClicked) {
  this.startRecording()
}
