package unnamed

/**
 * Holds one named boolean flag, compared by both name and value.
 */
data class GateKeeper(val name: String, val value: Boolean)
