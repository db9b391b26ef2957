/*
 * Schedules splices onto a fixed frame grid and learns how long they take to generate. planSplice
 * estimates generation time from the limits in stats, picks the first seam that leaves room for it
 * and returns a SpliceSlot with its on-screen time. waitForSplice then records the measured time
 * back into stats and suspends until that time, or logs the splice as late.
 */
package unnamed

import com.rentavo.avatar.ml.core.impl.scheduling.SpliceScheduler
import kotlinx.coroutines.delay

/**
 * Frame length in nanoseconds, about 41.7 ms.
 */
private const val FRAME_NANOS = 41_666_666L

class SplicePlanner(val stats: SpliceBudget, val lateProbe: () -> Boolean) {

    suspend fun waitForSplice(slot: SpliceSlot?, fixedMs: Double) = slot.learnAndWait(fixedMs, true)

    suspend fun SpliceSlot?.learnAndWait(consumedMs: Double, isFirstCall: Boolean) {
        if (this == null) return

        val startNanos = System.nanoTime()
        val wasLate = startNanos >= (onScreenNanos)
        if (isFirstCall && learnable) {
            val measured = (startNanos - this.startNanos) / 1e6
            // The consumed part is taken off the measured time, and the rest, never below zero, is
            // learned as the per-unit cost; fixed cost is learned only when consumedMs is
            // positive.
            val perUnitMs = (measured - consumedMs).coerceAtLeast(0.0)
            stats.perUnitLimits[kind.ordinal].record(perUnitMs / 1.0)
            if (consumedMs > 0) stats.fixedLimits[kind.ordinal].record(consumedMs)
            stats.settings.putValue(stats.limitKey(kind, "per_unit"), stats.perUnitLimits[kind.ordinal].value())
            if (consumedMs > 0) stats.settings.putValue(stats.limitKey(kind, "fixed"), stats.fixedLimits[kind.ordinal].value())
            Logger.info(
                "splice %s: generated in %.0f ms / %d units (estimate now %.0f fixed + %.0f/unit)%s",
                kind, measured, 1,
                stats.fixedLimits[kind.ordinal].value(), stats.perUnitLimits[kind.ordinal].value(),
                if (wasLate) " LATE" else ""
            )
        } else if (isFirstCall) {
            Logger.info(
                "avatar-engine: splice %s generated in %d ms, not learned (planned while models were still warming)",
                kind, ((startNanos - this.startNanos) / 1e6).toLong()
            )
        }
        if (wasLate) {
            Logger.warn("avatar-engine: splice %s late by %d ms", kind, ((startNanos - onScreenNanos) / 1e6).toLong())
            return
        }
        // Integer division truncates to whole milliseconds, so the wake-up can come up to 1 ms
        // early.
        delay(((onScreenNanos) - startNanos) / 1_000_000)
    }

    fun planSplice(
        kind: SpliceScheduler.Kind,
        request: SpliceRequest?,
        consumedMs: () -> Number,
        lastSeam: Int,
        minSeamFloor: Int?
    ): SpliceSlot? {
        val planStart = System.nanoTime()
        if (request == null) return null
        val baseNanos = request.baseNanos
        val nowNanos = System.nanoTime()
        val minSeam = request.minSeam
        val maxSeam = request.maxSeam
        val consumed = consumedMs().toDouble()
        val fixedMs = stats.fixedLimits[kind.ordinal].value()
        // Adds a 50 ms margin to the learned per-unit and fixed limits and the consumed time.
        val generationTime = stats.perUnitLimits[kind.ordinal].value() * 1.0 + fixedMs + consumed + 50.0
        // earliest start, rounded up to a whole frame counted from baseNanos
        val plannedNanos =
            (maxOf((generationTime * 1e6).toLong(), lastSeam * FRAME_NANOS) + nowNanos - baseNanos + FRAME_NANOS - 1) /
                FRAME_NANOS * FRAME_NANOS + baseNanos
        // Example: a generationTime of 100 ms, lastSeam 0 and 10 ms already past baseNanos round
        // up to 3 frames, so the seam is 2 and the splice goes on screen 3 frames after baseNanos.
        var seam = ((plannedNanos - baseNanos) / FRAME_NANOS).toInt() - 1
        seam = seam.coerceAtLeast(minSeam)
        if (minSeamFloor != null) {
            val extraSeams = request.extraSeams
            if (extraSeams > 0) seam = seam.coerceAtLeast(extraSeams + minSeamFloor)
        }
        // minSeam wins over maxSeam: the final coerceAtLeast keeps seam at minSeam even when
        // maxSeam - 1 is smaller.
        if (maxSeam != null) seam = seam.coerceAtMost(maxSeam - 1).coerceAtLeast(minSeam)
        val onScreenNanos = baseNanos + (seam.toLong() + 1) * FRAME_NANOS
        val leadMs = (onScreenNanos - nowNanos) / 1e6
        val planMs = (System.nanoTime() - planStart) / 1e6
        val message = StringBuilder(String.format("avatar-engine: %s splice lead %.1f ms, seam %d", kind, leadMs, seam))
        if (planMs >= 1.0) message.append(String.format(", plan took %.1f ms", planMs))
        Logger.debug(message.toString())
        return SpliceSlot(kind, onScreenNanos, seam, nowNanos, plannedNanos, lateProbe())
    }
}
