package unnamed

/**
 * What the DI hands the onboarding screens that play a clip (the quiz, the great-choice video):
 * the media source it wraps is the [delegate], which the great-choice screen opens its video
 * session from.
 */
class ReadableBuffer(@JvmField val delegate: Any)
