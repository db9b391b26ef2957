/*
 * Declares a serializable card with a title, the student's message and the student's audio URL;
 * type defaults to MY_MESSAGE_PRONUNCIATION when the input lacks it.
 */
package unnamed

import com.rentavo.data.network.entities.dto.CardType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyMessagePronunciationDto(
    @SerialName("type")
    val type: CardType = CardType.MY_MESSAGE_PRONUNCIATION,
    @SerialName("title")
    val title: String,
    @SerialName("student_message")
    val studentMessage: StudentMessageDto,
    @SerialName("student_audio_url")
    val studentAudioUrl: String,
) : BaseCardDto()
