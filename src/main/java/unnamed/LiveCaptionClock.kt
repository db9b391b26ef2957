package unnamed

import com.rentavo.chat.core.usecase.LiveCaptionsSyncManager
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * The live avatar's caption clock (the chat view model's `liveAvatarState`, which the DI built as
 * `AppSessionTracker` kind 14): live audio plays out in real time from the moment its captions
 * arrive, so the playout position is the time elapsed since then. [syncCaptionsUpTo] feeds that
 * position to the sync manager every [tickMillis] until it reaches the last caption's end.
 */
class LiveCaptionClock @JvmOverloads constructor(
    private val tickMillis: Long = 50L,
    private val timeSource: TimeSource = TimeSource.Monotonic,
) {
    internal suspend fun syncCaptionsUpTo(
        endMillis: Long,
        syncManager: LiveCaptionsSyncManager,
        output: FlowCollector<String>,
    ) {
        val start = timeSource.markNow()
        while (true) {
            val position = start.elapsedNow().inWholeMilliseconds.coerceAtMost(endMillis)
            syncManager.syncWithAudioProgress(position, output)
            if (position >= endMillis) return
            delay(tickMillis)
        }
    }
}
