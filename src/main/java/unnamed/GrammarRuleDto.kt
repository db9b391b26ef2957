/*
 * Serializable grammar-rule card whose type defaults to GRAMMAR_RULE, with a required title and
 * description.
 */
package unnamed

import com.rentavo.data.network.entities.dto.CardType
import kotlinx.serialization.Serializable

@Serializable
data class GrammarRuleDto(
    override val type: CardType = CardType.GRAMMAR_RULE,
    val title: String,
    val description: String
) : BaseCardDto()
