/*
 * Resets recording state by clearing the auto-recording, editing, paused and recording flags, then
 * sending the recorder an IDLE command.
 */
package com.rentavo.presentation.ui.screens.home.chat

import handlers.ChatViewModelCallback
import model.RecordingStatus
import recording.RecordingCommand

internal fun ChatViewModelImpl.resetRecordingState() {
    isAutoRecordingEnabled.value = false
    isEditing.value = false
    isPaused.value = false
    isRecording.value = false
    // All four flags already read false when this IDLE command is dispatched with a
    // ChatViewModelCallback built from this view model and 3.
    recorder.dispatch(RecordingCommand(RecordingStatus.IDLE), ChatViewModelCallback(this, 3))
}
