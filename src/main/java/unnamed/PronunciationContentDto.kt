package unnamed

import kotlinx.serialization.Serializable

/** Content of a pronunciation answer: the scored words. */
@Serializable
class PronunciationContentDto(
    val words: List<WordDto>? = null,
)
