/*
 * Collects per-stage timings in a PerfRecorder, converting nanoseconds to milliseconds, and turns
 * the recorder's snapshot into RenderStats published on a StateFlow. Callers set the current
 * window size, record stage durations through recordDuration or recordStage, and call publishStats
 * with an average window duration to refresh the stats. reset restarts the recorder's session,
 * sample history and counters.
 */
package unnamed

import com.rentavo.avatar.ml.core.impl.diagnostics.PerfRecorder
import com.rentavo.avatar.ml.core.impl.diagnostics.PerfStage
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Records and aggregates render-pipeline timings. */
class WindowPerfTracker : PerformanceTracker {
    /**
     * Volatile, so a size set on one thread is visible to publishStats on another; publishStats
     * reads it twice.
     */
    @Volatile
    var currentWindowSize: Int = 0
    /**
     * Created with enabled set to true; publishStats keeps window-size history only while it is
     * enabled.
     */
    val recorder = PerfRecorder(enabled = true)

    /**
     * Within this class only publishStats writes it; stats exposes it read-only.
     */
    val statsFlow: MutableStateFlow<RenderStats> = MutableStateFlow(RenderStats())

    val stats: StateFlow<RenderStats> = statsFlow.asStateFlow()

    fun setWindowSize(size: Int) {
        currentWindowSize = size
    }

    fun recordStage(
        durationNanos: Long,
        stage: String,
    ) {
        // Nanoseconds become fractional milliseconds: 2_500_000 ns is recorded as 2.5.
        recorder.record(stage, durationNanos / 1_000_000.0)
    }

    /** The engine's pipeline records its stages here. */
    override fun recordDuration(nanos: Long, stage: String) = recordStage(nanos, stage)

    fun reset() {
        val recorder = this.recorder
        // Session start and sample history change together under the recorder's lock; the three
        // counters are zeroed after the lock is released.
        synchronized(recorder.lock) {
            recorder.sessionStart = recorder.clockNanos()
            recorder.sampleCounts.clear()
        }
        recorder.recordCount.set(0L)
        recorder.dropCount.set(0L)
        recorder.lastSampleNanos.set(0L)
    }

    fun publishStats(avgWindowNanos: Long) {
        val windowLen = currentWindowSize
        // Keep a bounded history of window sizes.
        if (recorder.enabled) {
            synchronized(recorder.lock) {
                recorder.sampleCounts.addLast(windowLen)
                // At most 20,000 sizes are kept; the oldest is dropped when the 20,001st arrives.
                if (recorder.sampleCounts.size > 20_000) recorder.sampleCounts.removeFirst()
            }
        }
        // The average window duration is recorded like any other stage, under window_generation.
        recorder.record("window_generation", avgWindowNanos / 1_000_000.0)
        val snap = recorder.snapshot()
        // Read again after the snapshot, so bufferDepth can differ from the size added to the
        // history if setWindowSize ran in between.
        val sampledWindowLen = currentWindowSize

        // Stage rates are relative to the window_generation sample count, falling back to embed_audio.
        val windowStage = snap.stages.find { it.stage == PerfStage.WINDOW_GENERATION.label }
        val denom = windowStage?.count ?: snap.stages.find { it.stage == PerfStage.EMBED_AUDIO.label }?.count ?: 0
        // A missing or zero count becomes 1, so the division below never divides by zero.
        val framesDenom = denom.coerceAtLeast(1)

        // Each stage's fps is its sample count divided by that denominator, rounded and at least
        // 1: 10 samples against 60 give 0.17, which rounds to 0 and is raised to 1, while 90
        // against 60 give 2.
        statsFlow.value =
            RenderStats(
                avgWindowDuration = (windowStage?.meanMs ?: 0.0).milliseconds,
                bufferDepth = sampledWindowLen,
                underruns = snap.droppedFrames,
                perModel =
                    snap.stages
                        .filter { it.stage != "window_generation" }
                        .map {
                            ModelRenderStats(
                                stage = it.stage,
                                avgMs = it.meanMs.milliseconds,
                                fps =
                                    ((it.count.toDouble() / framesDenom).roundToInt())
                                        .coerceAtLeast(1),
                            )
                        },
            )
    }
}
