package com.rentavo.audio.recording.impl

import android.content.Context
import android.media.AudioManager
import com.rentavo.audio.recording.RecordingEvent
import com.rentavo.audio.recording.RecordingOrigin
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import android.media.AudioDeviceInfo
import unnamed.AudioOutputConfig
import unnamed.CommunicationRoute
import unnamed.LogHolder
import unnamed.MicStateProbe
import unnamed.RecordingDiagnostics
import unnamed.RecordingEventBus
import unnamed.RecordingSessionContext
import unnamed.RejectedRecordingEvent
import unnamed.SpeechDetectionConfig
import unnamed.resolveChildFile
import unnamed.toStateFlow

/**
 * Holds at most one recorder at a time, together with its optional Bluetooth route monitor and mic
 * probe; the three state flows expose speech activity, the speech level and readiness.
 */
class AudioRecordingImpl(
    context: Context,
    private val recorderFactory: AudioRecorderFactory,
    internal val eventListener: RecordingEventBus,
) {
    /**
     * Non-null from a successful start until stopRecording or awaitPreviousRecorderFinalization
     * clears it, and those two clear it even when the stop throws.
     */
    internal var recorder: AacAudioRecorder? = null
    private var routeMonitor: AudioInputRouter? = null
    private var communicationRoute: CommunicationRoute? = null
    internal var config: SpeechDetectionConfig? = null
    internal var fileSpec: AudioOutputConfig? = null
    internal var micProbe: MicStateProbe? = null
    /**
     * Read once per start from the AudioManager; it stays false when the probe cannot be built or
     * the read fails.
     */
    internal var micMuted: Boolean = false
    internal var autoRoutingEnabled: Boolean = false
    internal var sessionStats: RecordingDiagnostics? = null
    /**
     * Filled by stopRecording from the probe and reset to UNKNOWN at each start; reportRejection
     * maps UNKNOWN to null.
     */
    internal var silencedState: ClientSilencedState = ClientSilencedState.UNKNOWN
    internal var retryCount: Int = 0
    internal var errorCount: Int = 0

    private val context = context
    internal val activeFlow = false.toStateFlow()

    internal val levelFlow = 0.toStateFlow()

    internal val readyFlow = false.toStateFlow()
    /**
     * Kept as a field so that every recorder gets the same function instance; a level that is not
     * an Int makes the cast throw ClassCastException.
     */
    private val levelCallback: (Any) -> Unit = { level -> onLevel(level as Int) }

    /** When speech was last heard, for the level flow's silence timeout. */
    private var lastSpeechAt = 0L

    /**
     * A level above 4 counts as speech: it sets active, publishes the level and stamps the time.
     * Lower levels change nothing until the silence threshold has passed since the last speech.
     * With a 1500 ms threshold, a level of 3 at 1000 ms is ignored, and at 1600 ms it flips to
     * false and 0.
     */
    private fun onLevel(level: Int) {
        // Levels that arrive before the first startRecording has stored a config are dropped.
        val config = config ?: return
        val now = System.currentTimeMillis()
        if (level > 4) {
            activeFlow.value = true
            levelFlow.value = level
            lastSpeechAt = now
        } else if (now - lastSpeechAt > config.silenceThresholdMillis) {
            activeFlow.value = false
            levelFlow.value = 0
        }
    }

    /** The route monitor's choice of microphone (null: the default one) is applied to the recording. */
    private fun applyPreferredInputDevice(device: AudioDeviceInfo?) {
        communicationRoute?.route(device)
        recorder?.audioSession?.tryFallback(device)
    }

    /** The recorder fell back to the default microphone: the Bluetooth route is given up. */
    private fun onRecorderRouteFallback() {
        releaseResources()
    }

    private var startTimeMillis = System.currentTimeMillis()

    /**
     * Stops a recorder left over from an earlier session so that two recorders never run at once;
     * startRecording calls this first.
     */
    suspend fun awaitPreviousRecorderFinalization() {
        val previous = recorder ?: return
        LogHolder.info("🎤 Previous recorder still set — awaiting finalization before a new recording")
        try {
            previous.stopRecording()
        } catch (e: Throwable) {
            // Rethrows if the calling coroutine itself was cancelled.
            coroutineContext.ensureActive()
            LogHolder.error(e, "🎤 Previous recording finalization failed")
        }
        // Cleared even when the stop failed, so the new recorder can replace the old one.
        recorder = null
    }

    /**
     * Leaves recorder, config and sessionStats as they are; it only drops the route resources and
     * the probe and lowers the three flows.
     */
    fun resetState() {
        releaseResources()
        micProbe = null
        levelFlow.value = 0
        readyFlow.value = false
        activeFlow.value = false
    }

    /**
     * Uses the diagnostics captured by the last stopRecording; when none are set, every diagnostic
     * field of the event is null.
     */
    fun reportRejection(
        reason: RecordingEvent.Rejected.RejectionReason,
        fileSizeBytes: Long,
        consecutiveCount: Int,
        origin: RecordingOrigin,
    ) {
        val diagnostics = sessionStats
        val event = RejectedRecordingEvent(
            reason = reason,
            durationMs = diagnostics?.durationMs,
            totalFrames = diagnostics?.totalFrames,
            fileSizeBytes = fileSizeBytes,
            clientSilenced = when (silencedState) {
                ClientSilencedState.SILENCED -> true
                ClientSilencedState.NOT_SILENCED -> false
                ClientSilencedState.UNKNOWN -> null
            },
            micMutedAtStart = micMuted,
            consecutiveCount = consecutiveCount,
            handsFree = config?.endOfSpeechEnabled,
            recorderKind = diagnostics?.let { "aac" },
            muxedSamples = diagnostics?.mediaSamplesWritten,
            maxAmplitude = diagnostics?.maxAmplitude,
            encoderInputDrops = diagnostics?.encoderInputDrops,
            origin = origin,
        )
        eventListener.emit(event)
        // Consumed, so a second report for the same session carries no diagnostics.
        sessionStats = null
    }

    /**
     * The three parts are joined as they are, with no separator added: directory "rec/", name "a"
     * and extension ".m4a" give "rec/a.m4a"; any exception thrown while resolving becomes a failed
     * Result.
     */
    fun createOutputFile(outputConfig: AudioOutputConfig): Result<File> = runCatching {
        val fileName = "${outputConfig.directory}${outputConfig.fileName}${outputConfig.fileExtension}"
        context.filesDir.resolveChildFile(fileName)
    }

    fun startAudioInputRouteMonitoring() {
        // Drops any earlier route and monitor first, so that only one pair is ever held.
        releaseResources()
        val routeContext = recorderFactory.context
        communicationRoute = CommunicationRoute(routeContext)
        val monitor = AudioInputRouter(
            routeContext,
            { device: AudioDeviceInfo? -> applyPreferredInputDevice(device) },
        )
        routeMonitor = monitor
        runCatching { monitor.start() }
            .onFailure {
                LogHolder.error(it, "🎤 Failed to start audio input route monitor")
                // A monitor that failed to start is torn down together with the route created just
                // before it.
                releaseResources()
            }
    }

    suspend fun startRecording(
        config: SpeechDetectionConfig,
        fileSpec: AudioOutputConfig,
        eventSink: () -> Unit,
    ): Result<Unit> {
        awaitPreviousRecorderFinalization()
        this.config = config
        this.fileSpec = fileSpec

        // mapCatching turns any exception in this block, including one from the recorder's start,
        // into a failed result.
        val result = createOutputFile(fileSpec).mapCatching { outputFile ->
            startTimeMillis = System.currentTimeMillis()

            val newRecorder = recorderFactory.create(
                outputPath = outputFile.absolutePath,
                onBufferReady = levelCallback,
                onReady = eventSink,
                onFallback = ::onRecorderRouteFallback,
                sessionContext = RecordingSessionContext(
                    speechConfig = config,
                    origin = fileSpec.origin,
                ),
            )
            // Per-session values are reset before the new recorder starts, so the old session's
            // values cannot leak into this one.
            micMuted = false
            autoRoutingEnabled = false
            sessionStats = null
            silencedState = ClientSilencedState.UNKNOWN
            LogHolder.debug("🎤 Start recording... with config: $config, $fileSpec")
            newRecorder.startRecording()
            // Assigned only after the start returns, so a recorder whose start threw is not kept.
            recorder = newRecorder

            // Probe setup is best effort: its failures are logged and the recording still counts
            // as started.
            try {
                val audioManager = recorderFactory.context
                    .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val probe = MicStateProbe(audioManager)
                micProbe = probe
                micMuted = runCatching { probe.audioManager.isMicrophoneMute }.getOrDefault(false)
                val sessionId = runCatching { newRecorder.audioSession.recorder.audioSessionId }
                    .getOrDefault(AudioManager.AUDIO_SESSION_ID_GENERATE)
                probe.setAudioSessionId(sessionId)
            } catch (e: Throwable) {
                // Rethrows if the calling coroutine itself was cancelled.
                coroutineContext.ensureActive()
                LogHolder.error(e, "🎤 Failed to start mic state probe")
            }

            // Route monitoring starts only after the recorder is running, because
            // applyPreferredInputDevice reaches the recorder's session.
            autoRoutingEnabled = config.bluetoothMicAutoRoutingEnabled
            if (autoRoutingEnabled) {
                startAudioInputRouteMonitoring()
            } else {
                LogHolder.debug("🎤 Bluetooth mic auto routing is disabled by feature flag")
            }
        }.onSuccess { readyFlow.value = true }
        // On failure the route resources and flows are cleared before any cancellation is
        // rethrown, so a cancelled start also leaves nothing behind.
        if (result.isFailure) {
            resetState()
            // Rethrows if the calling coroutine itself was cancelled.
            coroutineContext.ensureActive()
        }
        return result
    }

    /**
     * Each release is guarded on its own, so a failure to clear the route does not skip stopping
     * the monitor, and both references are nulled in every case.
     */
    fun releaseResources() {
        communicationRoute?.let { mode ->
            runCatching { mode.clearCommunicationRoute() }
                .onFailure { LogHolder.error(it, "🎤 Failed to clear communication route") }
        }
        communicationRoute = null

        routeMonitor?.let { monitor ->
            runCatching { monitor.stop() }
                .onFailure { LogHolder.error(it, "🎤 Failed to stop audio input route monitor") }
        }
        routeMonitor = null
    }

    /**
     * The outer catch turns every non-cancellation failure into Result.failure; the inner catches
     * make sure recorder is nulled on every path.
     */
    suspend fun stopRecording(): Result<Unit> = try {
        LogHolder.debug("🎤 Stop recording...")
        val current = recorder
        try {
            try {
                current?.stopRecording()
                recorder = null
            } catch (e: CancellationException) {
                // A cancellation that does not come from this coroutine is reported as a failure.
                coroutineContext.ensureActive()
                recorder = null
                throw IllegalStateException("Recorder stop was cancelled in an active coroutine", e)
            } catch (e: Exception) {
                recorder = null
                throw e
            }
        } finally {
            // Runs on success, failure and cancellation alike; the stats and the silenced state
            // must be read before resetState drops micProbe.
            sessionStats = current?.session
            micProbe?.let { probe ->
                silencedState = runCatching { probe.readSilencedState() }
                    .getOrNull() ?: ClientSilencedState.UNKNOWN
            }
            resetState()
        }
        // Reached only when the stop, or the absence of a recorder, threw nothing.
        Result.success(Unit)
    } catch (e: Throwable) {
        // Rethrows if the calling coroutine itself was cancelled.
        coroutineContext.ensureActive()
        Result.failure(e)
    }
}
