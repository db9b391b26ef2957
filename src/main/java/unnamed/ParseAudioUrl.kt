package unnamed

/**
 * A blank or missing URL gives no audio location.
 */
fun String?.parseAudioUrl(): AudioUrl? = this?.takeIf { it.isNotBlank() }?.let(::AudioUrl)
