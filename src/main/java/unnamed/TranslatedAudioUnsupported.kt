package unnamed

/**
 * Toast event: a prerecorded translated recording can't be sent over the LiveKit transport, so
 * nothing was sent.
 */
object TranslatedAudioUnsupported
