package com.rentavo.avatar.integration.core.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import unnamed.AudioOnset
import unnamed.AvatarFailed
import unnamed.DispatcherProvider
import unnamed.FallbackPlayback
import unnamed.MlLog
import unnamed.MlSpeechEngine
import unnamed.PlaybackLoading
import unnamed.PlaybackPlaying
import unnamed.PlaybackProgress
import unnamed.ProgressInterval
import unnamed.SpeechEngine
import unnamed.transitionTo

internal class MlSpeechPlayback(
    private val coordinator: PersonalizationSessionCoordinator,
    private val dispatchers: DispatcherProvider,
    private val mlScope: CoroutineScope,
    private val stateFlow: MutableStateFlow<Any>,
    private val latencyFlow: MutableStateFlow<PlaybackProgress>,
    private var engine: SpeechEngine,
    private val speechRate: Float,
    private val onFailedOver: (reason: String) -> FallbackPlayback,
    private val nanoClock: () -> Long = System::nanoTime,
) {
    /** Audio duration scaled by [speechRate]; set once the sample-0 onset is known. */
    private var scaledDuration: Duration = Duration.ZERO

    /**
     * Body runs in mlScope; the child watcher keeps this job active, and onset coroutines are
     * launched under it so they end with it.
     */
    private val avatarJob: Job = mlScope.launch {
        launch {
            coordinator.avatarState.filterIsInstance<AvatarFailed>().first()
            failOver("avatar_failed")
        }
        prepare()
    }

    private suspend fun prepare() {
        val started = withContext(dispatchers.main) {
            // Checked on main: prepare only if the engine is still ML and this playback is still
            // the coordinator's active one.
            if (engine is MlSpeechEngine && coordinator.activePlayback === this@MlSpeechPlayback) {
                coordinator.controller?.prepare()
                true
            } else {
                false
            }
        }
        if (started) {
            enterEngine(engine as MlSpeechEngine)
        }
    }

    private suspend fun enterEngine(mlEngine: MlSpeechEngine) {
        val onAudioStart: (AudioOnset) -> Unit = { onset ->
            mlScope.launch(dispatchers.main) {
                // Only the first onset of a still-loading ML playback is accepted.
                if ((engine as? MlSpeechEngine)?.onset == null &&
                    engine is MlSpeechEngine &&
                    stateFlow.value == PlaybackLoading
                ) {
                    (engine as MlSpeechEngine).onset = onset
                    // Example: a 2 s clip at speechRate 1.5 gives a scaledDuration of 3 s.
                    scaledDuration = (onset.duration.inWholeNanoseconds * speechRate).toLong().nanoseconds
                    acceptOnset(onset)
                }
            }
        }
        mlEngine.play(onAudioStart)
    }

    private fun acceptOnset(onset: AudioOnset) {
        mlScope.launch(dispatchers.main + avatarJob) {
            val sampleZeroNanos = onset.sampleZeroNanos
            // Authoritative: the captured sample-0 instant. Publication is deferred to it.
            while (nanoClock() < sampleZeroNanos) {
                delay((sampleZeroNanos - nanoClock()).nanoseconds)
            }
            // Re-checked after the wait, since the engine or state may have changed meanwhile.
            if (engine is MlSpeechEngine && stateFlow.value == PlaybackLoading) {
                stateFlow.transitionTo(PlaybackPlaying)
                MlLog.logger.debug(
                    "ml-speech: Playing published %+d us vs sample0",
                    (nanoClock() - sampleZeroNanos).nanoseconds.inWholeMicroseconds,
                )
                mlScope.launch(dispatchers.main + avatarJob) {
                    // Publish progress only once someone observes it.
                    latencyFlow.subscriptionCount.first { it > 0 }
                    // Extrapolate the position into the speech timeline from the sample-0 instant.
                    while (isActive) {
                        // Negative elapsed time counts as 0; e.g. 400 ms after sample 0 at rate
                        // 1.5 gives 600 ms.
                        var position =
                            ((nanoClock() - onset.sampleZeroNanos).coerceAtLeast(0) * speechRate).toLong().nanoseconds
                        // Clamped so the last emitted position equals scaledDuration and the loop
                        // stops.
                        if (position > scaledDuration) {
                            position = scaledDuration
                        }
                        latencyFlow.value = PlaybackProgress(position, scaledDuration)
                        if (position >= scaledDuration) {
                            break
                        }
                        delay(PlaybackProgress.ProgressInterval)
                    }
                }
            }
        }
    }

    /** Hands the turn to a fallback playback and forwards its progress and state. */
    private fun failOver(reason: String) {
        val fallback = onFailedOver(reason)
        mlScope.launch {
            launch {
                // As on the ML path, progress is forwarded only once latencyFlow has a subscriber.
                latencyFlow.subscriptionCount.first { it > 0 }
                fallback.progress.collect { latencyFlow.value = it }
            }
            // State is forwarded at once, written directly rather than through transitionTo.
            fallback.state.collect { stateFlow.value = it }
        }
    }
}
