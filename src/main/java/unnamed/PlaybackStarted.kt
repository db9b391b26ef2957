/*
 * Analytics event named playback_started; its properties map is built once at construction, under
 * snake_case keys, from the source type and two millisecond timings.
 */
package unnamed

data class PlaybackStarted(
    val sourceType: String,
    val playerBuildMs: Long,
    val timeToPlayingMs: Long,
) : AnalyticsEvent2 {
    override val name: String get() = "playback_started"
    override val properties: Map<String, Any?> = mapOf(
        "source_type" to sourceType,
        "player_build_ms" to playerBuildMs,
        "time_to_playing_ms" to timeToPlayingMs,
    )
}
