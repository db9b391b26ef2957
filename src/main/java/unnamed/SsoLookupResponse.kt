/*
 * Serializable lookup result; missing fields decode as disabled with no business id.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class SsoLookupResponse(
    val enabled: Boolean = false,
    val businessId: String? = null,
)
