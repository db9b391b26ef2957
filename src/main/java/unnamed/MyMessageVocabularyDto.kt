/*
 * Serializable card holding a student's message, optional audio, and an improved version. The type
 * defaults to MY_MESSAGE_VOCABULARY.
 */
package unnamed

import com.rentavo.data.network.entities.dto.CardType
import kotlinx.serialization.Serializable

@Serializable
data class MyMessageVocabularyDto(
    override val type: CardType = CardType.MY_MESSAGE_VOCABULARY,
    override val title: String,
    val studentMessage: String,
    val studentAudioUrl: String? = null,
    val improvedMessage: String
) : BaseCardDto()
