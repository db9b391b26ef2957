package unnamed

import kotlinx.serialization.Serializable

/** A localized text of a scenario (its title or description). */
@Serializable
class PersonDto
