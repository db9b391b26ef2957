/*
 * Logs the recording, then emits it via l.f, suspending while the emit runs.
 */
package com.rentavo.presentation.recorder

import kotlinx.coroutines.flow.l
import logging.AppLog
import recording.AudioRecording

suspend fun broadcastRecording(recording: AudioRecording) {
    AppLog.log("Broadcast recording: $recording")
    l.f.emit(recording)
}
