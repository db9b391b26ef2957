package unnamed

import kotlinx.serialization.Serializable

/** A localized text of a scenario (its title or description). */
@Serializable
data class PersonDto(val original: String, val translation: String)
