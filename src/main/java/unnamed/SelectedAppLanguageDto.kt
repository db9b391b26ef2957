/*
 * A serializable app language choice; decoding requires both code and name.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SelectedAppLanguageDto(
    val code: String,
    val name: String,
)
