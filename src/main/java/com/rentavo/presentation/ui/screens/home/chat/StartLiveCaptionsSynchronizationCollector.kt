/*
 * Applies each incoming audio message batch to the live captions through updateLiveCaptions.
 */
package com.rentavo.presentation.ui.screens.home.chat

import audio.AudioMessageBatch

internal fun ChatViewModelDelegate.onLiveCaptionsEvent(event: AudioMessageBatch) {
    updateLiveCaptions(event)
}
