package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The playback manager's count of retries, by the source they were made for. */
class PlaybackLog {
    val attempts: MutableMap<String, Int> = ConcurrentHashMap()
}

/** One session's source as its retries and analytics know it: its id and where both go. */
class PlaybackSource(
    @JvmField val retries: PlaybackLog,
    @JvmField val analytics: com.rentavo.analytics.impl.AnalyticsImpl,
    @JvmField val sourceId: String,
) {
    override fun toString(): String = sourceId
}
