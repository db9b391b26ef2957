/*
 * A serializable list of language strings that decodes to an empty list when the key is missing.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CountryEntry(
    val languages: List<String> = emptyList()
)
