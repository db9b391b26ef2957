/*
 * Serializable card whose type defaults to MY_MESSAGE_GRAMMAR, with a title, the student's message
 * and its improved form.
 */
package unnamed

import com.rentavo.data.network.entities.dto.CardType

@Serializable
data class MyMessageGrammarDto(
    override val type: CardType = CardType.MY_MESSAGE_GRAMMAR,
    override val title: String,
    val studentMessage: String,
    val improvedMessage: String,
) : BaseCardDto() {
  companion object
}
