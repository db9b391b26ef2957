package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TakeawayFillMissingAudioRecordingResponseDto(
    val type: String,
    val title: String,
    val instructions: String,
    val practiceText: String,
    val blanks: List<BlankDto>,
    val result: TakeawayFillMissingAudioRecordingResultDto,
    val studentAudioUrl: String,
    val hint: String,
    val starred: Boolean,
)
