/*
 * Card with a title and items, defaulting its type to ALTERNATIVE_PHRASAL_VERBS.
 */
package unnamed

import com.rentavo.domain.gateway.CardType

data class AlternativePhrasalVerbs(
    val type: CardType = CardType.ALTERNATIVE_PHRASAL_VERBS,
    val title: String,
    val items: List<Item>,
) : Card()
