package unnamed

import com.rentavo.analytics.impl.AnalyticsImpl

/**
 * What the first playing state of a session is reported with: the kind of its source, how long
 * its player took to build and when the session was set up.
 */
class PlaybackStartContext(
    @JvmField val analytics: AnalyticsImpl,
    source: ByteSource,
    @JvmField val setupTimeMs: Long,
) {
    @JvmField val startNanos: Long = System.nanoTime()

    @JvmField val sourceType: String = when (source) {
        is Url -> "url"
        is FilePathSource -> "file"
        is ByteArraySource -> "bytes"
        is ResourceSource -> "resource"
        else -> "preloaded"
    }
}

/** A playback error was retried for this source. */
data class PlaybackRetryEvent(val sourceId: String) : AnalyticsEvent2 {
    override val name: String get() = "playback_retry"
    override val properties: Map<String, Any?> get() = mapOf("source" to sourceId)
}
