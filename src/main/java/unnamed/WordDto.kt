package unnamed

import kotlinx.serialization.Serializable

/**
 * text has no default, so its key must be present, though it may be null.
 */
@Serializable
data class WordDto(val text: String?)
