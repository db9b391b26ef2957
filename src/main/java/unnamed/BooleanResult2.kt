package unnamed

import kotlinx.serialization.Serializable

/** A plain boolean answer (the subscribe call). */
@Serializable
class BooleanResult2
