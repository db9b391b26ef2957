/*
 * Serializable header whose title and subtitle are optional and default to null when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class HeaderDto(
    val title: String? = null,
    val subtitle: String? = null
)
