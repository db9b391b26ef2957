package unnamed

/**
 * The chosen way of receiving the tutor's live audio.
 */
enum class AudioPreferenceMode {
    REMOTE_TRACK,
    LOCAL_BYTE_STREAM,
}
