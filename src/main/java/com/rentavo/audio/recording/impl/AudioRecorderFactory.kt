/*
 * Builds an AacAudioRecorder for one recording session by choosing a voice-activity engine, an
 * end-of-speech gate and a silence trimmer from the session's speech config. The VAD is built
 * first because the gate and the trimmer both read its audio format. Silero setup runs on the
 * config's default dispatcher inside a trace section. If it fails without cancellation, the
 * energy-based engine is built in its place. Every engine built emits an instantiation event on
 * the bus, so a fallback emits a Silero event, a failure event and an energy-based event.
 */
package com.rentavo.audio.recording.impl

import android.content.Context
import com.rentavo.audio.recording.RecordingEvent.VadEngineInstantiated.VadEngineKind
import com.rentavo.audio.recording.RecordingOrigin
import com.rentavo.audio.recording.RecordingTraceSection
import com.rentavo.audio.recording.VadEngineImplementation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import unnamed.ChatConfig
import unnamed.EndOfSpeechDetector
import unnamed.LeadingSilenceTrimmer
import unnamed.LogHolder
import unnamed.ResettableGate
import unnamed.RecordingEventBus
import unnamed.RecordingSessionContext
import unnamed.SilenceTrimmer
import unnamed.SileroVadEngine
import unnamed.StubVadEngine
import unnamed.VadEngine
import unnamed.VadEngineFailedEvent
import unnamed.VadEngineInstantiatedEvent
import unnamed.VoiceActivityDetector
import unnamed.NoEndOfSpeech
import unnamed.NoSilenceTrimmer
import unnamed.PostRecordSilenceTrimmer
import unnamed.RecordingSectionTracker

class AudioRecorderFactory(
    val context: Context,
    private val eventSink: RecordingEventBus,
    private val deps: RecordingSectionTracker,
    private val dispatchers: ChatConfig,
) {
    suspend fun create(
        outputPath: String,
        onBufferReady: (Any) -> Unit,
        onReady: () -> Unit,
        onFallback: () -> Unit,
        sessionContext: RecordingSessionContext,
    ): AacAudioRecorder {
        val config = sessionContext.speechConfig
        val origin = sessionContext.origin

        // The lambda defers building the energy-based engine, so it is built only when chosen or
        // when Silero fails. The float RMS threshold is widened to Double here.
        val createEnergyBasedVad = {
            AudioRecorderFactory.createEnergyBasedVad(this, origin, config.energyBasedVadMinRmsThreshold.toDouble(), config.silenceThresholdMillis)
        }

        val vad: VadEngine =
            when (config.vadEngine) {
                // DEFAULT uses Silero only when end-of-speech is enabled; otherwise the cheaper
                // energy-based engine is used.
                VadEngineImplementation.DEFAULT -> {
                    if (config.endOfSpeechEnabled) {
                        createSileroVadEngine(config.silenceThresholdMillis, origin, createEnergyBasedVad)
                    } else {
                        createEnergyBasedVad()
                    }
                }

                VadEngineImplementation.SILERO -> {
                    createSileroVadEngine(config.silenceThresholdMillis, origin, createEnergyBasedVad)
                }

                VadEngineImplementation.ENERGY_BASED -> {
                    createEnergyBasedVad()
                }

                // The stub has no helper, so its instantiation event is emitted inline.
                VadEngineImplementation.STUB -> {
                    eventSink.emit(VadEngineInstantiatedEvent(VadEngineKind.STUB, origin))
                    StubVadEngine()
                }
            }

        val endOfSpeechDetector: ResettableGate =
            if (config.endOfSpeechEnabled) {
                // The frame length and silence threshold come from the chosen VAD's format, so they
                // differ between engines.
                EndOfSpeechDetector(vad.getAudioFormat(), config.volumeSilenceThreshold)
            } else {
                NoEndOfSpeech()
            }

        // This is the same format the end-of-speech detector received, so the trimmer's frame
        // timing matches the engine's frames.
        val vadFormat = vad.getAudioFormat()
        val silenceTrimmer: SilenceTrimmer =
            if (!config.endOfSpeechEnabled) {
                NoSilenceTrimmer()
            } else {
                // The multiplication comes before the integer division so precision is not lost
                // early. For example, 512 samples at 16000 Hz gives 512000 / 16000 = 32 ms, and
                // 480 samples gives 30 ms.
                val frameSizeMilliseconds = vadFormat.frameSize * 1000 / vadFormat.sampleRate

                // Branches are checked in order, so realtime trimming wins when both trim flags
                // are set.
                when {
                    config.realtimeLeadingSilenceTrimEnabled ->
                        LeadingSilenceTrimmer(config.realtimeLeadingSilenceTrimBufferDuration, frameSizeMilliseconds)

                    config.postRecordLeadingSilenceTrimEnabled ->
                        PostRecordSilenceTrimmer()

                    else -> NoSilenceTrimmer()
                }
            }

        // simpleName is nullable and prints as "null" for anonymous or local classes.
        val vadDiagnostics = vad::class.simpleName
        val endOfSpeechDiagnostics = endOfSpeechDetector::class.simpleName
        val speechTrimDiagnostics = silenceTrimmer::class.simpleName
        LogHolder.info(
            """🎤 Creating AacAudioRecorder,
               VAD: $vadDiagnostics,
               End-of-speech detector: $endOfSpeechDiagnostics,
               Silence trimmer: $speechTrimDiagnostics""".trimIndent(),
        )

        return AacAudioRecorder(
            outputPath = outputPath,
            onBufferReady = onBufferReady,
            onReady = onReady,
            vad = vad,
            endOfSpeechDetector = endOfSpeechDetector,
            onFallback = onFallback,
            silenceTrimmer = silenceTrimmer,
        )
    }

    private suspend fun createSileroVadEngine(
        silenceThresholdMillis: Long,
        origin: RecordingOrigin,
        fallback: () -> VadEngine,
    ): VadEngine {
        this.eventSink.emit(VadEngineInstantiatedEvent(VadEngineKind.SILERO, origin))
        deps.beginSection(RecordingTraceSection.SILERO_INIT)

        // The catch also covers a failure inside withContext, and the fallback engine becomes the
        // result.
        val vad = try {
            withContext(dispatchers.default) {
                SileroVadEngine(context, silenceThresholdMillis)
            }
        } catch (e: Throwable) {
            // If the coroutine was cancelled, this rethrows so cancellation propagates instead of
            // being treated as a Silero failure and falling back.
            coroutineContext.ensureActive()
            LogHolder.e(e, "🎤 Failed creating Silero VadEngine")
            eventSink.emit(VadEngineFailedEvent(origin))
            fallback()
        }
        // The section is closed on both the success path and the fallback path.
        deps.endSection(RecordingTraceSection.SILERO_INIT)
        return vad
    }

    companion object {
        /**
         * The factory is passed explicitly so this companion function can reach the private event
         * bus. The detector receives the silence duration first and the energy threshold second.
         */
        internal fun createEnergyBasedVad(
            factory: AudioRecorderFactory,
            origin: RecordingOrigin,
            energyThreshold: Double,
            silenceThresholdMillis: Long,
        ): VadEngine {
            factory.eventSink.emit(
                VadEngineInstantiatedEvent(
                    VadEngineKind.ENERGY_BASED,
                    origin,
                ),
            )
            return VoiceActivityDetector(
                silenceThresholdMillis,
                energyThreshold,
            )
        }
    }
}
