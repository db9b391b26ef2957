package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of a lexicon lookup (`WordInfoResponseSerializer` holds the wire names): the word, its
 * translations by language, its definitions, transcription, audio and whether the user saved it.
 */
@Serializable
data class WordInfoResponse(
    @SerialName("text") val word: String,
    @SerialName("translation") val translations: Map<String, List<String>>,
    val definitions: List<Definition>,
    @SerialName("pronunciation") val transcription: String? = null,
    @SerialName("audio_url") val audioUrl: String? = null,
    @SerialName("is_saved") val isSaveSelected: Boolean,
    val syllables: String?,
)
