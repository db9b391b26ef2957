/*
 * Serializable model; every field, and each content entry, may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class VideoVersionDto(
	val header: HeaderDto? = null,
	val content: List<ContentDto?>? = null,
	val texts: TextsDto? = null,
	val buttons: ButtonsDto2? = null
)
