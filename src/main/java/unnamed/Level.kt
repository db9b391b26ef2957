package unnamed

import kotlinx.serialization.Serializable

/**
 * One English level the user can pick: its id and the text shown for it.
 */
@Serializable
data class Level(val id: String, val text: String)
