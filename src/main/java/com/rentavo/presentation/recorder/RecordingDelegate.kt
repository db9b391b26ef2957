package com.rentavo.presentation.recorder

import com.rentavo.app.audio.RecordingSettingsProviderImpl
import com.rentavo.audio.recording.RecordingEvent
import com.rentavo.audio.recording.SilentAudioException
import com.rentavo.audio.recording.SmallAudioFileException
import com.rentavo.audio.recording.impl.AudioRecorder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.coroutineContext
import unnamed.AudioCaptured
import unnamed.AudioOutputConfig
import unnamed.AudioPath
import unnamed.AudioRecord
import unnamed.LogHolder
import unnamed.RecordingAudioCaptured
import unnamed.SpeechDetectionConfig

/**
 * Starts, stops, cancels and aborts recordings of the audio recorder and exports
 * the captured file together with its diagnostics.
 */
class RecordingDelegate(
    private val recorder: AudioRecorder,
    private val settingsProvider: RecordingSettingsProviderImpl,
) {

    private var recordingJob: Job? = null

    val readyFlow: StateFlow<Boolean> = recorder.readyFlow.asStateFlow()

    val activeFlow: StateFlow<Boolean> = recorder.activeFlow.asStateFlow()

    val levelFlow: StateFlow<Int> = recorder.levelFlow.asStateFlow()

    /**
     * Starts recording with the configuration supplied by the settings provider.
     *
     * @param checkSilence whether to check for speech
     * @param onStarted callback invoked when recording capture begins
     */
    suspend fun startRecording(
        checkSilence: Boolean = false,
        onStarted: () -> Unit = {},
    ): Result<Unit> {
        val config = settingsProvider.speechConfig(checkSilence)
        val outputConfig = settingsProvider.outputConfig()
        return startRecordingInternal(
            config = config,
            outputConfig = outputConfig,
            onStarted = onStarted,
        )
    }

    /** The output settings a recording is made with (its minimum file size among them). */
    suspend fun outputConfig(): AudioOutputConfig = settingsProvider.outputConfig()

    /**
     * Cancels recording without saving the result.
     */
    suspend fun cancelRecording(): Result<Unit> =
        stopRecordingInternal()

    /**
     * Immediately stops recording without checking silence or saving result.
     * Use when you need to quickly abort recording, such as when navigating away or handling errors.
     */
    fun abort() {
        // abort is not suspending, so it stops the encoder and mic probe directly instead of
        // calling stopAndRelease.
        recordingJob?.cancel()
        recorder.recorder?.let {
            LogHolder.logger.debug("🎤 Abort(aac) recording")
            it.recording = false
            runCatching {
                it.encoder?.stop()
            }
        }
        // Each stop runs inside runCatching, so a failure in one still lets resetState run.
        runCatching {
            recorder.micProbe?.stop()
        }
        recorder.resetState()
    }

    suspend fun startRecordingInternal(
        config: SpeechDetectionConfig,
        outputConfig: AudioOutputConfig,
        onStarted: () -> Unit,
    ): Result<Unit> {
        // Cancel a still running previous recording first
        recordingJob?.let { current ->
            if (current.isActive) {
                LogHolder.logger.warn("🎤 Cancel previous recording")
                // The old job is cancelled before the recorder is released, so its capture stops
                // before the new recording starts. stopRecordingInternal also clears recordingJob,
                // which is then reassigned below.
                current.cancel()
                stopRecordingInternal()
            }
        }

        // Remembers the caller's own coroutine Job, so a later start, stop or abort cancels the
        // coroutine that started this recording. It is null when the calling context has no Job.
        recordingJob = coroutineContext[Job]

        return recorder.startRecording(config, outputConfig) { onStarted() }
    }

    /**
     * Stops recording and exports audio to file.
     */
    suspend fun stopRecording(): Result<AudioRecord> = stopRecordingInternal().fold(
        onSuccess = {
            val logger = LogHolder.logger
            logger.debug("🎤 Exporting audio file...")

            val outputConfig = recorder.fileSpec
                ?: error("Output config is not set")
            val minSizeBytes = outputConfig.minFileSizeBytes

            val exported: Result<AudioPath> = recorder.createOutputFile(outputConfig).fold(
                onSuccess = { file ->
                    // Validate minimum file size
                    val size = file.length()
                    if (size < minSizeBytes) {
                        // The rejected file is deleted, so no undersized audio is left on disk.
                        file.delete()
                        // Too-small files count in errorCount and silent ones in retryCount. Both
                        // counters keep growing across rejections and reset only on a successful
                        // export.
                        recorder.errorCount++
                        recorder.reportRejection(
                            RecordingEvent.Rejected.RejectionReason.TOO_SMALL,
                            size,
                            recorder.errorCount,
                            outputConfig.origin,
                        )
                        // The exception carries the already incremented count, so the third
                        // rejection in a row reports 3.
                        Result.failure(SmallAudioFileException(minSizeBytes, recorder.errorCount))
                    } else {
                        // Reject if frames were captured but none of them contained speech
                        val stats = recorder.sessionStats
                        // A missing stats object or zero captured frames is not treated as
                        // silence. Only a session with frames but no speech frames is rejected
                        // here.
                        if (stats != null && stats.totalFrames > 0 && stats.speechFrameCount == 0) {
                            file.delete()
                            recorder.retryCount++
                            recorder.reportRejection(
                                RecordingEvent.Rejected.RejectionReason.SILENT,
                                size,
                                recorder.retryCount,
                                outputConfig.origin,
                            )
                            Result.failure(SilentAudioException(recorder.retryCount))
                        } else {
                            // Reset all error counters on success
                            recorder.retryCount = 0
                            recorder.errorCount = 0

                            // Build full event with diagnostics BEFORE resetting state
                            val silencedState = recorder.silencedState
                            val micMuted = recorder.micMuted
                            val autoRouting = recorder.autoRoutingEnabled
                            val endOfSpeech = recorder.config?.endOfSpeechEnabled

                            val event = RecordingAudioCaptured(
                                stats?.peakVolume,
                                stats?.avgVolume,
                                stats?.let {
                                    // The share of frames that held speech: 3 speech frames of
                                    // 10 give 0.3. Zero frames yield 0 instead of a NaN from
                                    // dividing by zero.
                                    if (it.totalFrames == 0) 0f else it.speechFrameCount.toFloat() / it.totalFrames
                                },
                                stats?.totalFrames,
                                stats?.readFailureCount,
                                silencedState.name.lowercase(),
                                micMuted,
                                size,
                                stats?.durationMs,
                                if (stats != null) "aac" else null,
                                stats?.inputRouteStart,
                                stats?.inputRouteEnd,
                                stats?.recordingState,
                                stats?.routeFallbackApplied,
                                autoRouting,
                                endOfSpeech,
                                stats?.mediaSamplesWritten,
                                stats?.maxAmplitude,
                                stats?.encoderInputDrops,
                            )

                            // Emit event before reset
                            recorder.eventListener.emit(AudioCaptured(event, outputConfig.origin))

                            // Reset session-level diagnostics for next recording
                            recorder.sessionStats = null

                            Result.success(AudioPath(path = file.absolutePath))
                        }
                    }
                },
                onFailure = { Result.failure(it) },
            )

            exported
                .onFailure { logger.error(it, "🎤 Failed to export audio recording") }
                .onSuccess { logger.debug("🎤 Recording exported: $it") }
                .map { AudioRecord(it) }
        },
        onFailure = { Result.failure(it) },
    )

    suspend fun stopRecordingInternal(): Result<Unit> {
        // Cancels the coroutine that started the recording unless it is the caller's own, then
        // clears the reference so a repeated stop does not cancel it again.
        recordingJob?.takeIf { it != coroutineContext[Job] }?.cancel()
        recordingJob = null
        // stopRecording exports a file only when this result is a success.
        return recorder.stopRecording()
    }
}
