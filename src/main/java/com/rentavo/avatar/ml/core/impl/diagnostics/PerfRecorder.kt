/*
 * Collects per-stage timing samples in a bounded queue and turns them into per-stage count, total,
 * mean, min and max stats. Calls to record append under the shared lock, evict the oldest sample
 * past the cap, and then advance the latest-sample time. Calls to snapshot read the samples under
 * the same lock and combine them with the atomic counters and the window lengths. When disabled,
 * record returns before touching any state.
 */
package com.rentavo.avatar.ml.core.impl.diagnostics

import java.util.concurrent.atomic.AtomicLong
import unnamed.Sample
import unnamed.SessionStats
import unnamed.StageStats

class PerfRecorder internal constructor(
    internal val enabled: Boolean,
    internal val clockNanos: () -> Long = defaultClock,
) {
    /**
     * Guards samples, sampleCounts and both eviction counters; record and snapshot both
     * synchronize on it.
     */
    internal val lock = Any()
    private val samples = ArrayDeque<Sample>()
    /** The window lengths of the published stats, oldest first. */
    internal val sampleCounts = ArrayDeque<Int>()
    /** When the session started (clockNanos); the last sample's time is reported from it. */
    internal var sessionStart = 0L
    /**
     * Number of oldest retained samples that snapshots leave out; each eviction uses one up.
     */
    private var pendingSkips = 0
    private var evictedCount = 0
    /**
     * These atomics are read in snapshots without relying on the lock.
     */
    internal val recordCount = AtomicLong(0)
    internal val dropCount = AtomicLong(0)
    internal val lastSampleNanos = AtomicLong(0)

    fun record(stage: String, ms: Double) {
        if (!enabled) return
        synchronized(lock) {
            samples.addLast(Sample(stage, ms))
            // The cap is 20000, so the 20001st sample pushes out the first.
            if (samples.size > MAX_SAMPLES) {
                samples.removeFirst()
                evictedCount++
                if (pendingSkips > 0) pendingSkips--
            }
        }
        markSample()
    }

    fun snapshot(): SessionStats = synchronized(lock) {
        buildSnapshot(evictedCount + pendingSkips)
    }

    /**
     * The CAS loop only moves the value forward, so a racing thread's older reading never
     * overwrites a newer one.
     */
    private fun markSample() {
        if (!enabled) return
        val now = clockNanos()
        var cur = lastSampleNanos.get()
        while (now > cur && !lastSampleNanos.compareAndSet(cur, now)) {
            cur = lastSampleNanos.get()
        }
    }

    private fun buildSnapshot(compensatedEvicted: Int): SessionStats {
        val (clippedSamples, countsSnapshot) = synchronized(lock) {
            // With evictedCount 5 and pendingSkips 3, snapshot passes 8, so toDrop is 3, clamped
            // to the number of retained samples.
            val toDrop = (compensatedEvicted - evictedCount).coerceIn(0, samples.size)
            samples.subList(toDrop, samples.size).toList() to sampleCounts.toList()
        }
        // groupBy keeps first-seen order, so unknown labels appear in the order they were first
        // recorded.
        val grouped = clippedSamples.groupBy(Sample::stage)
        // Known stages first, then any other recorded labels.
        val ordered = (PerfStage.entries.map(PerfStage::label) + grouped.keys.filter { label -> PerfStage.entries.none { it.label == label } })
        // Stages with no samples are skipped, so min and max never run on an empty list.
        val stats = ordered.mapNotNull { stage ->
            val values = grouped[stage]?.map(Sample::ms) ?: return@mapNotNull null
            StageStats(
                stage = stage,
                count = values.size,
                totalMs = values.sum(),
                meanMs = values.average(),
                minMs = values.min(),
                maxMs = values.max(),
            )
        }
        // A lastSampleNanos 2,500,000 past sessionStart reports 2.5 ms; with no window lengths the
        // average is 0.0 and the last value is 0.
        return SessionStats(
            frameCount = recordCount.get().toInt(),
            droppedFrames = dropCount.get().toInt(),
            // The recorder measures no memory.
            peakMemoryMb = 0.0,
            lastSampleTimestampMs = (lastSampleNanos.get() - sessionStart) / NANOS_PER_MILLI,
            avgMouthsPerGap = if (countsSnapshot.isEmpty()) 0.0 else countsSnapshot.average(),
            lastMouthsPerGap = countsSnapshot.lastOrNull() ?: 0,
            stages = stats,
        )
    }

    companion object {
        private const val MAX_SAMPLES = 20000
        private const val NANOS_PER_MILLI = 1_000_000.0

        /**
         * Shared instance whose record and markSample return at once.
         */
        val disabled: PerfRecorder = PerfRecorder(enabled = false)
    }
}
