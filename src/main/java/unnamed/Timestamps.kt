package unnamed

import kotlinx.datetime.Clock

/** The transaction id of a LiveKit frame: the instant it was made, in ISO-8601. */
object Timestamps {
    fun now(): String = Clock.System.now().toString()
}
