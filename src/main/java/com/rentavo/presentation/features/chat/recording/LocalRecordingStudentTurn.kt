/*
 * Adapts a RecordingDelegate into a StudentTurn. Its state flows come straight from the recorder's
 * readyFlow and activeFlow, start and cancel are passed through, and stop hands the recorded audio
 * to the holder's primary channel.
 */
package com.rentavo.presentation.features.chat.recording

import com.rentavo.presentation.recorder.RecordingDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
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

    /** Open while the recorder records. */
    override val isActive: StateFlow<Boolean> = recorder.readyFlow

    /** A local recording waits for no server. */
    override val isAwaiting: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Follows activeFlow alone, without the readyFlow check that userSpeaking adds.
     */
    val speakingState: StateFlow<Boolean> =
        recorder.activeFlow

    /**
     * True only while readyFlow and activeFlow are both true, so recording with no voice gives
     * false. The upstream stays collected for 5 seconds after the last subscriber leaves, and the
     * cached value never expires.
     */
    val userSpeaking: StateFlow<Boolean> =
        combine(recorder.readyFlow, recorder.activeFlow) { recording, voice ->
            recording && voice
        }.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            initialValue = false,
        )

    override suspend fun start(startImmediately: Boolean, onAnyPermanentlyDenied: () -> Unit) =
        recorder.startRecording(startImmediately, onAnyPermanentlyDenied)

    // Forwards the recorded audio on success; a failure is returned unchanged.
    override suspend fun stop(): Result<Unit> =
        recorder.stopRecording().map { audio ->
            channel.primary.trySend(audio)
        }

    /**
     * Discards the recording, and nothing is sent to the channel.
     */
    override suspend fun cancel() =
        recorder.cancelRecording()
}
