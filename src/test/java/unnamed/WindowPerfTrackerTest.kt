/*
 * Records stage timings through the PerformanceTracker interface and publishes two window
 * durations. It then checks the averaged stats flow and the recorder's per-stage snapshot, and
 * that reset clears it.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import org.junit.Assert.assertEquals
import org.junit.Test

class WindowPerfTrackerTest {
    @Test
    fun stageTimingsAddUpToTheRenderStatsOfEachWindow() {
        val tracker = WindowPerfTracker()
        val pipeline: PerformanceTracker = tracker
        tracker.setWindowSize(4)
        // Two windows, each embedding audio twice.
        repeat(2) {
            // Durations are in nanoseconds: these are 2 ms and 4 ms.
            pipeline.recordDuration(2_000_000, "embed_audio")
            pipeline.recordDuration(4_000_000, "embed_audio")
        }
        // Windows of 80 ms and 120 ms average to the 100 ms asserted below.
        tracker.publishStats(80_000_000)
        tracker.publishStats(120_000_000)

        val stats = tracker.stats.value
        assertEquals(100.milliseconds, stats.avgWindowDuration)
        assertEquals(4, stats.bufferDepth)
        // The stage timings of 2 ms and 4 ms average to 3 ms.
        assertEquals(listOf(ModelRenderStats("embed_audio", 3.milliseconds, 2)), stats.perModel)

        val snapshot = tracker.recorder.snapshot()
        val window = snapshot.stages.first()
        assertEquals(listOf("window_generation", "embed_audio"), snapshot.stages.map { it.stage })
        assertEquals(80.0, window.minMs, 0.0)
        assertEquals(120.0, window.maxMs, 0.0)
        // 100 ms a window of 4 frames is 25 ms a frame: 40 fps.
        assertEquals(40.0, snapshot.windowGenerationFps, 1e-9)

        tracker.reset()
        assertEquals(0, tracker.recorder.snapshot().avgMouthsPerGap.toInt())
    }
}
