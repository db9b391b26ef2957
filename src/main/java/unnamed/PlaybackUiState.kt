package unnamed

/** How the takeaway's video plays: muted, started on its own, paused by the learner. */
data class PlaybackUiState(
    val muted: Boolean,
    val autoplay: Boolean,
    val playbackPaused: Boolean,
)
