/*
 * Starts an audio recording: it stops playback, reads the speech-detection and duration settings,
 * then creates the output file and builds a session around it. Setup runs only if file creation
 * succeeds. Any failure, in either step, releases the recorder and reaches onError wrapped in a
 * RuntimeException.
 */
package com.rentavo.presentation.ui.screens.home.chat.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun startAudioRecordingAction(
    scope: CoroutineScope,
    viewModel: AudioDelegateViewModelImpl,
    onEndOfSpeech: () -> Unit,
    onError: (Throwable) -> Unit
) {
    delay(10)

    viewModel.player.stopPlayback()
    val recorder = viewModel.recorder

    // first() takes a single snapshot of the setting, so later changes do not reach this session.
    val playing = viewModel.recordingSettings.speechDetection().map { it.enabled }.first()
    val minDuration = viewModel.recordingSettings.minDuration()
    val maxDuration = viewModel.recordingSettings.maxDuration()

    // createFile() already yields a Result, so the session setup only runs on success
    recorder.createFile().mapCatching { path ->
        recorder.startTime = System.currentTimeMillis()

        val session = recorder.sessionFactory.createSession(
            path = path.absolutePath,
            playing = playing,
            onPlaying = recorder.playing,
            onEndOfSpeech = onEndOfSpeech,
            minDuration = minDuration,
            maxDuration = maxDuration
        )

        session.recording.recorder.startRecording()
        session.active = true
        // The session runs on its own thread, so this function returns without waiting for the
        // recording to end.
        Thread(session::run).start()
        recorder.session = session
    }.onFailure {
        recorder.release()
    }.onFailure {
        onError(RuntimeException("Failed to start recording", it))
    }
}
