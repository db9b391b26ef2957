package unnamed

import kotlinx.serialization.Serializable

/** The English levels of the user configuration. */
@Serializable
class EnglishLevelsDtoEn
