package unnamed

import kotlinx.serialization.Serializable

/** A language of the user configuration. */
@Serializable
class LanguageDto
