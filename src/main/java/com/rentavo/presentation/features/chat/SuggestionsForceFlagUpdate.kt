/*
 * Copies each force-flag value into the suggested-audio-playing state.
 */
package com.rentavo.presentation.features.chat

private fun ChatViewModelDelegate.onSuggestionsForceFlagChanged(isForced: Boolean) {
    chatConfigProvider.isSuggestedAudioPlayingState.value = isForced
}
