/*
 * Serializable card payload for a fill-missing-words exercise; type defaults to FILL_MISSING_WORDS
 * and every nullable field defaults to null, so decoding accepts input that omits them.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

import com.rentavo.data.network.entities.dto.CardType

@Serializable2
internal data class FillMissingWordsDto(
    val type: CardType = CardType.FILL_MISSING_WORDS,
    val title: String,
    val instructions: String,
    val practiceText: String,
    val blanks: List<BlankDto>,
    val result: ResultDto? = null,
    val studentAudioUrl: String? = null,
    val hint: String,
    val options: List<String>? = null,
    val videoUrl: String? = null,
    val textWithMissingWords: String? = null,
    val starred: Boolean,
) : BaseCardDto()
