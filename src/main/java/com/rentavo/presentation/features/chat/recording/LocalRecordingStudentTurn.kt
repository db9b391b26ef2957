package com.rentavo.presentation.features.chat.recording

import com.rentavo.presentation.recorder.RecordingDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import unnamed.AudioChannelHolder
import unnamed.StudentTurn

class LocalRecordingStudentTurn(
    private val recorder: RecordingDelegate,
    scope: CoroutineScope,
    private val channel: AudioChannelHolder,
) : StudentTurn {

    /**
     * Raw voice state, passed through even while not recording.
     */
    override val speakingState: StateFlow<Boolean> =
        recorder.speakingState

    /**
     * True only while recording and voice are both reported; upstream stays collected 5s after the
     * last subscriber leaves, and the cached value never resets to false.
     */
    override val userSpeaking: StateFlow<Boolean> =
        combine(recorder.activeFlow, recorder.speakingState) { recording, voice ->
            recording && voice
        }.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            initialValue = false,
        )

    override suspend fun start(startImmediately: Boolean, onAnyPermanentlyDenied: (() -> Unit)?) =
        recorder.start(startImmediately, onAnyPermanentlyDenied)

    // Forwards the recorded audio on success; a failure is returned unchanged.
    override suspend fun stop(): Result<Unit> =
        recorder.stopRecording().map { audio ->
            channel.primary.trySend(audio)
        }

    override suspend fun cancel() =
        recorder.cancelRecording()
}
