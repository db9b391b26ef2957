/*
 * Logs a recording update as a warning and broadcasts it to collectors of the shared updates flow.
 */
package com.rentavo.presentation.ui.screens.home.chat.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.Log
import recording.AudioRecordUpdate

internal suspend fun resetRecordingAction(
    scope: CoroutineScope,
    recording: AudioRecordUpdate,
    updates: MutableSharedFlow<AudioRecordUpdate>
) {
    Log.warn("Broadcast recording: $recording")
    // emit may suspend the caller while the shared flow's buffer is full.
    updates.emit(recording)
}
