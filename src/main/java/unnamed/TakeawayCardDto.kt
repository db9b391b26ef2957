package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One practice card of a takeaway as the takeaway endpoint returns it; [type] is the card's wire
 * type (TakeawayCardType.value). A fill-missing-words card carries the practice text, its blanks,
 * hint and options; a pronunciation card its [practice] text and words; a minimal-pairs card its
 * [pairs]; a phrasal verbs card its [items] and an example words card its [words]. The recording outcome (student audio, result, star) is set once the card was practised.
 */
@Serializable
class TakeawayCardDto(
    val type: String,
    val title: String = "",
    val instructions: String = "",
    @SerialName("practice_text") val practiceText: String = "",
    @SerialName("video_url") val videoUrl: String? = null,
    @SerialName("student_audio_url") val studentAudioUrl: String? = null,
    @SerialName("text_with_missing_words") val textWithMissingWords: String? = null,
    val blanks: List<BlankDto> = emptyList(),
    val hint: String = "",
    val result: TakeawayFillMissingAudioRecordingResultDto? = null,
    val starred: Boolean = false,
    val options: List<String>? = null,
    val practice: PracticeTextDto? = null,
    val pairs: List<PairDto> = emptyList(),
    val items: List<String> = emptyList(),
    val words: List<String> = emptyList(),
)

/** A minimal pair of a takeaway card: the wrong and the correct word with their transcriptions. */
@Serializable
class PairDto(
    @SerialName("original_wrong") val originalWrong: String,
    @SerialName("transcription_wrong") val transcriptionWrong: String,
    @SerialName("original_correct") val originalCorrect: String,
    @SerialName("transcription_correct") val transcriptionCorrect: String,
    @SerialName("audio_url") val audioUrl: String,
)
