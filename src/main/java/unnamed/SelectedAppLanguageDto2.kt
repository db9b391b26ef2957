/*
 * Serializable pair of a language code and its display name.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SelectedAppLanguageDto(
	val code: String,
	val name: String
)
