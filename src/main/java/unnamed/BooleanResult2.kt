package unnamed

import kotlinx.serialization.Serializable

/** A plain boolean answer (the subscribe call). */
@Serializable
data class BooleanResult2(val isSuccess: Boolean = false)
