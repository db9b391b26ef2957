package unnamed

import kotlinx.serialization.Serializable

/** Content of a pronunciation answer. */
@Serializable
class PronunciationContentDto
