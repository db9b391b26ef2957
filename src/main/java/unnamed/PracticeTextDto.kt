package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The practised text of a takeaway recording, and its words. */
@Serializable
class PracticeTextDto(
    val text: String,
    val words: List<PracticeWordDto> = emptyList(),
)

/** A word of a practised text: its translation, its pronunciation and the audio that says it. */
@Serializable
class PracticeWordDto(
    val word: String,
    val translation: String? = null,
    val pronunciation: String? = null,
    @SerialName("audio_url") val audioUrl: String? = null,
)
