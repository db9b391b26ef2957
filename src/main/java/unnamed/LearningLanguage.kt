package unnamed

import kotlinx.serialization.Serializable

/** One interest sent with the interests call. */
@Serializable
class LearningLanguage
