package unnamed

/**
 * The great-choice video's controls for the playback state: the play button shown (ready or
 * buffering, and after an error), the preview still shown (until the video plays), the video
 * playing.
 */
data class PlaybackControlsState(
    val isPlayButtonVisible: Boolean,
    val isPreviewVisible: Boolean,
    val isPlaying: Boolean,
)
