/*
 * Describes a recorded pronunciation takeaway: type and title strings, practice text, a starred
 * flag, and a nullable audio URL and a nullable result read from result_pronunciation.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TakeawayPronunciationAudioRecordingResponseDto(
    @SerialName("type")
    val type: String,
    @SerialName("title")
    val title: String,
    @SerialName("practice_text")
    val practiceText: PracticeTextDto,
    @SerialName("student_audio_url")
    val studentAudioUrl: String?,
    @SerialName("result_pronunciation")
    val result: PronunciationResultDto?,
    @SerialName("starred")
    val starred: Boolean
)
