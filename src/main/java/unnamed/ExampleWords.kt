/*
 * Card of type EXAMPLE_WORDS holding a title and its word items.
 */
package unnamed

import com.rentavo.domain.gateway.CardType

data class ExampleWords(
    private val type: CardType = CardType.EXAMPLE_WORDS,
    val title: String,
    val wordsItems: ArrayList<ExampleWordItem>,
) : Card()
