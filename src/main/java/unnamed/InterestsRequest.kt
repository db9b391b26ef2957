/*
 * Serializable request body that holds a list of interest strings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class InterestsRequest(
    val interests: List<String>
)
