package unnamed

import com.rentavo.avatar.ml.core.impl.diagnostics.PerfRecorder
import com.rentavo.avatar.ml.core.impl.diagnostics.PerfStage
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Records and aggregates render-pipeline timings. */
class WindowPerfTracker {
    @Volatile
    var currentWindowSize: Int = 0
    val recorder = PerfRecorder(enabled = true)

    val statsFlow: MutableStateFlow<RenderStats> = MutableStateFlow(RenderStats())

    val stats: StateFlow<RenderStats> = statsFlow.asStateFlow()

    fun setWindowSize(size: Int) {
        currentWindowSize = size
    }

    fun recordStage(
        durationNanos: Long,
        stage: String,
    ) {
        // Nanoseconds become fractional milliseconds: 2_500_000 ns is recorded as 2.5 ms.
        PerfRecorder.record(recorder, stage, durationNanos / 1_000_000.0)
    }

    fun reset() {
        val recorder = this.recorder
        synchronized(recorder.lock) {
            recorder.sessionStart = recorder.clock.current
            recorder.sampleCounts.clear()
        }
        recorder.frameCounter.set(0L)
        recorder.droppedCounter.set(0L)
        recorder.elapsedCounter.set(0L)
    }

    fun publishStats(avgWindowNanos: Long) {
        val windowLen = currentWindowSize
        // Keep a bounded history of window sizes.
        if (recorder.enabled) {
            synchronized(recorder.lock) {
                recorder.sampleCounts.addLast(windowLen)
                // Past 20,000 entries the oldest is dropped, so the history never grows beyond
                // 20,000.
                if (recorder.sampleCounts.size > 20_000) recorder.sampleCounts.removeFirst()
            }
        }
        PerfRecorder.record(recorder, "window_generation", avgWindowNanos / 1_000_000.0)
        val snap = recorder.snapshot()
        // Read again after recording, because the volatile size may have changed since windowLen
        // was taken.
        val sampledWindowLen = currentWindowSize

        // Stage rates are relative to the window_generation sample count, falling back to embed_audio.
        val windowStage = StatsLookup.findStage(snap, PerfStage.WINDOW_GENERATION)
        val denom = windowStage?.count ?: StatsLookup.findStage(snap, PerfStage.EMBED_AUDIO)?.count ?: 0
        // Kept at least 1, so a snapshot with no samples does not divide by zero.
        val framesDenom = denom.coerceAtLeast(1)

        statsFlow.value =
            RenderStats(
                avgWindowGenMs = (windowStage?.avgMs ?: 0.0).milliseconds,
                windowLen = sampledWindowLen,
                droppedFrames = snap.droppedFrames,
                stages =
                    snap.stages
                        .filter { it.stage != "window_generation" }
                        .map {
                            StageTiming(
                                stage = it.stage,
                                avgMs = it.avgMs.milliseconds,
                                fps =
                                    ((it.count.toDouble() / framesDenom).roundToInt())
                                        .coerceAtLeast(1),
                            )
                        },
            )
    }
}
