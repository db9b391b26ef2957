/*
 * Serializable text with a required English value and an optional native one that defaults to
 * null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LessonPersonalizationTextDto(val en: String, val native: String? = null)
