/*
 * Serializable card with a title and a list of item strings, whose type defaults to
 * ALTERNATIVE_PHRASAL_VERBS.
 */
package unnamed

import com.rentavo.data.network.entities.dto.CardType
import kotlinx.serialization.Serializable

@Serializable
internal data class AlternativePhrasalVerbsDto(
    override val type: CardType = CardType.ALTERNATIVE_PHRASAL_VERBS,
    val title: String,
    val items: List<String>,
) : BaseCardDto()
