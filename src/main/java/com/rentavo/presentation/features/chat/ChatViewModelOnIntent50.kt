/*
 * Forwards the screen-opened intent to the main delegate's tracking call.
 */
package com.rentavo.presentation.features.chat

internal suspend fun ChatViewModel.onIntent(intent: Intent.TrackScreenOpened) {
  mainDelegate.trackScreenOpened()
}
