package unnamed

/**
 * Gives the current live-audio preference.
 */
interface AudioPreferenceSource {
    val mode: AudioPreferenceMode
}
