/*
 * Reports a playback error with its cause string.
 */
package unnamed

data class PlaybackError2(val cause: String) : AnalyticsEvent2 {
    override val name: String = "playback_error"

    override val properties: Map<String, Any?> = mapOf("cause" to cause)

    /**
     * Prints the name without the trailing 2.
     */
    override fun toString(): String = "PlaybackError(cause=$cause)"
}
