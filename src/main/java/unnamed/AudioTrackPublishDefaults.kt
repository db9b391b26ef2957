/*
 * Holds default audio publish settings: a nullable bitrate of 48000, dtx and red on, and
 * preconnect off.
 */
package unnamed

public data class AudioTrackPublishDefaults(
    public val audioBitrate: Int? = 48000,
    public val dtx: Boolean = true,
    public val red: Boolean = true,
    public val preconnect: Boolean = false,
) : BaseAudioPublishSettings()
