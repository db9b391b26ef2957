/*
 * Each run reads the MediaPlayer's timestamp and estimates the system nanoTime at which media time
 * zero was played. It then waits until that estimate stops moving. The previous estimate and the
 * count of steady readings live in the Ref holders passed in, so they carry over between runs that
 * share them. Once the estimate settles, the latency since startNanos is stored in the owner's
 * route tables, the owner's expected anchor is corrected if needed, and the scheduler is shut
 * down. The scheduler is also shut down once a poll passes deadlineNanos.
 */
package unnamed

import android.media.MediaPlayer
import android.os.Build
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class AvSyncRunnable(
    private val owner: SpeechAudioPlayer,
    private val player: MediaPlayer,
    private val lastMediaClock: Ref.LongRef,
    private val flatRunCount: Ref.IntRef,
    private val startNanos: Long,
    private val key: String,
    private val route: String,
    private val prepareNanos: Long,
    private val predictedNanos: Long,
    private val scheduler: ScheduledExecutorService,
    private val deadlineNanos: Long,
) : Runnable {
    override fun run() {
        val pollNanos = System.nanoTime()
        // The media clock anchor is only read on API 29 and above.
        val clockNanos = if (Build.VERSION.SDK_INT < 29) {
            // Zero means no reading here and everywhere below, so the settling logic is skipped
            // for this run.
            0L
        } else {
            // runCatching makes a throwing timestamp read count as no reading instead of failing
            // the run.
            val ts = runCatching { player.timestamp }.getOrNull()
            if (ts == null || ts.mediaClockRate <= 0f || ts.anchorMediaTimeUs <= 0L) {
                0L
            } else {
                // The anchor's system time minus its media time in ns gives the system time of
                // media time zero; e.g. system 10_000_000_000 ns with media 2_000_000 us gives
                // 8_000_000_000 ns.
                MediaTimestampCompat.anchorSystemNanoTime(ts) - ts.anchorMediaTimeUs * 1000
            }
        }
        var settled = false
        if (clockNanos != 0L) {
            // Counts consecutive estimates within 5 ms of the previous one; the first reading or
            // any larger jump resets the count to 0.
            flatRunCount.element = if (
                lastMediaClock.element != 0L && abs(clockNanos - lastMediaClock.element) <= 5_000_000
            ) {
                flatRunCount.element + 1
            } else {
                0
            }
            // Settles on the third steady step, i.e. the fourth reading: estimates a, a+1 ms, a+2
            // ms, a+2 ms give counts 0, 1, 2, 3.
            settled = flatRunCount.element >= 3
            Logger.logger.debug(
                "av-sync: reading sample0 %+d ms vs start at t+%d ms (flat run %d)%s",
                (clockNanos - startNanos) / 1_000_000,
                (pollNanos - startNanos) / 1_000_000,
                flatRunCount.element,
                if (settled) " SETTLED" else "",
            )
            lastMediaClock.element = clockNanos
            if (settled) {
                owner.routeLatencies[key] = clockNanos - startNanos
                owner.latencyTable.record(key, (clockNanos - startNanos) / 1_000_000.0)
                val expected = owner.expectedEndNanos
                // The owner's expected anchor is replaced only when none exists or it is more than
                // 20 ms away; the correction is logged only when an earlier value existed.
                if (expected == 0L || abs(clockNanos - expected) > 20_000_000L) {
                    owner.expectedEndNanos = clockNanos
                    if (expected != 0L) {
                        Logger.logger.info(
                            "av-sync: anchor corrected %+d ms off the prediction, route=%s",
                            (clockNanos - expected) / 1_000_000,
                            route,
                        )
                    }
                }
                Logger.logger.info(
                    "av-sync: video lead was %d ms (prepare %d ms + sink %d ms), prediction %s, route=%s",
                    0L / 1_000_000,
                    (startNanos - prepareNanos) / 1_000_000,
                    (clockNanos - startNanos) / 1_000_000,
                    if (predictedNanos == 0L) "none" else "off by ${(predictedNanos - clockNanos) / 1_000_000} ms",
                    route,
                )
                // Stops further scheduled runs; the deadline check below still runs in this call.
                scheduler.shutdown()
            }
        }
        if (pollNanos > deadlineNanos) {
            Logger.logger.warn(
                "av-sync: media clock never settled (last %+d ms vs start), route=%s",
                if (lastMediaClock.element != 0L) {
                    (lastMediaClock.element - startNanos) / 1_000_000
                } else {
                    0L
                },
                route,
            )
            scheduler.shutdown()
        }
    }
}
