package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model for a blanks exercise with a student audio URL. It maps snake_case JSON keys
 * through SerialName. No field has a default, so kotlinx.serialization rejects JSON that omits any
 * of them.
 */
@Serializable
data class TakeawayFillMissingAudioRecordingResponseDto(
    val type: String,
    val title: String,
    val instructions: String,
    @SerialName("practice_text") val practiceText: String,
    val blanks: List<BlankDto>,
    val result: TakeawayFillMissingAudioRecordingResultDto,
    @SerialName("student_audio_url") val studentAudioUrl: String,
    val hint: String,
    val starred: Boolean,
)
