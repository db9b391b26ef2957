/*
 * Times turnarounds per ReplayKey on a UX path and a network path, and also the time from network
 * send to transcription arrival. Start marks create or update a TurnaroundDuration, and response
 * marks set its end. Once the turn is done, emitEvent reports one TurnaroundTimeEvent and drops
 * the key's entries. All public methods suspend on one Mutex that guards both maps. Response marks
 * for a key without a start entry are ignored, so starts must come first.
 */
package com.rentavo.analytics

import com.rentavo.analytics.impl.AnalyticsImpl
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber
import unnamed.ReplayKey
import unnamed.TurnaroundDuration
import unnamed.TurnaroundTimeEvent

class TurnaroundTimeTracker(
    private val analytics: AnalyticsImpl,
    private val logger: Timber.Tree
) {

    private val mutex = Mutex()
    /**
     * Holds pending turns until they are emitted or reset.
     */
    private val timestamps: MutableMap<ReplayKey, TurnaroundDuration?> = LinkedHashMap()
    /**
     * Records when each transcription arrived, by key. emitEvent reads and removes the entry, so a
     * transcription must be marked before the response fires to be counted.
     */
    private val transcriptionTimes: MutableMap<String, Long?> = LinkedHashMap()

    /**
     * A key removes only that turn's timestamps. Null wipes both maps, but only when some turn is
     * pending.
     */
    private fun clear(key: ReplayKey?) {
        if (key != null) {
            if (timestamps.remove(key) != null) {
                logger.d("⌛\uD83E\uDDF9Clear $key")
                logger.d("⌛\uD83E\uDDF9Pending durations: $timestamps")
            }
        } else if (timestamps.isNotEmpty()) {
            logger.d("⌛\uD83E\uDDF9Clear all")
            timestamps.clear()
            transcriptionTimes.clear()
        }
    }

    // A span whose start or end timestamp is missing is reported as zero.
    private fun emitEvent(duration: TurnaroundDuration, key: ReplayKey, transcriptionKey: String?) {
        val userTimeMs = duration.startTimeUx?.let { start -> duration.endTimeUx?.minus(start) }
            ?.toDuration(DurationUnit.MILLISECONDS) ?: Duration.ZERO
        val networkTimeMs = duration.startTimeNetwork?.let { start -> duration.endTimeNetwork?.minus(start) }
            ?.toDuration(DurationUnit.MILLISECONDS) ?: Duration.ZERO
        val transcriptionTime = transcriptionTimes[transcriptionKey]
        // Measured from the network start, not the UX start: sent at 1000 and transcribed at 1400
        // gives 400 ms.
        val transcriptionTimeMs = duration.startTimeNetwork?.let { start -> transcriptionTime?.minus(start) }
            ?.toDuration(DurationUnit.MILLISECONDS) ?: Duration.ZERO
        val event = TurnaroundTimeEvent(userTimeMs, networkTimeMs, transcriptionTimeMs, transcriptionKey.toString(), key.id)
        logger.d("\uD83D\uDD25Fire event: $event")
        analytics.trackEvent(event, null)
        clear(key)
        transcriptionTimes.remove(transcriptionKey)
    }

    suspend fun markMessageSentAsUserAction(key: ReplayKey) = mutex.withLock {
        logger.d("➡\uFE0Fsending UX message...: $key")
        timestamps[key] = timestamps[key]?.copy(startTimeUx = System.currentTimeMillis()) ?: TurnaroundDuration(startTimeUx = System.currentTimeMillis())
    }

    suspend fun markMessageSentToServer(key: ReplayKey) = mutex.withLock {
        logger.d("➡\uFE0Fmessage sent: $key")
        timestamps[key] = timestamps[key]?.copy(startTimeNetwork = System.currentTimeMillis()) ?: TurnaroundDuration(startTimeNetwork = System.currentTimeMillis())
    }

    /**
     * Fires here only for a network-only turn. If a UX start exists, the event waits for
     * markResponseReceivedAsUserAction.
     */
    suspend fun markResponseReceived(key: ReplayKey, transcriptionKey: String) = mutex.withLock {
        var duration = timestamps[key] ?: return@withLock
        duration = duration.copy(endTimeNetwork = System.currentTimeMillis())
        logger.d("⬅\uFE0F✅response received: $key")
        timestamps[key] = duration
        if (duration.startTimeUx == null && duration.startTimeNetwork != null) {
            logger.d("\uD83D\uDD25Fire since UX path was not started: $key")
            emitEvent(duration, key, transcriptionKey)
        }
    }

    /**
     * Emits whenever a start entry exists, even without a UX start, in which case user time is
     * zero.
     */
    suspend fun markResponseReceivedAsUserAction(key: ReplayKey, transcriptionKey: String) = mutex.withLock {
        var duration = timestamps[key] ?: return@withLock
        duration = duration.copy(endTimeUx = System.currentTimeMillis())
        logger.d("⬅\uFE0F✅response received on UI: $key")
        timestamps[key] = duration
        emitEvent(duration, key, transcriptionKey)
    }

    /**
     * Overwrites any earlier time recorded for the same key.
     */
    suspend fun markTranscriptionReceived(transcriptionKey: String) = mutex.withLock {
        logger.d("⬅\uFE0F✅transcription received: $transcriptionKey")
        transcriptionTimes[transcriptionKey] = System.currentTimeMillis()
    }

    suspend fun reset(key: ReplayKey?) = mutex.withLock {
        clear(key)
    }
}
