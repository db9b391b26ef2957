/*
 * Emits the given recording on resetAudioStateFlow after a c_2.a.a call.
 */
package com.rentavo.presentation.ui.screens.home.chat.audio

import Ne.c_2
import recording.Recording

internal suspend fun AudioDelegateViewModel.resetRecording(recording: Recording) {
    c_2.a.a("Broadcast recording: $recording")
    resetAudioStateFlow.emit(recording)
}
