package unnamed

import kotlinx.serialization.Serializable

/** Labels of a daily word as the backend sends them. */
@Serializable
class WordLabel
