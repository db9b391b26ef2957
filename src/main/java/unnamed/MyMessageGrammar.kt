/*
 * Card of type MY_MESSAGE_GRAMMAR holding a title, the student's message and its improved wording;
 * the public constructor fixes the type.
 */
package unnamed

import com.rentavo.domain.gateway.CardType

data class MyMessageGrammar private constructor(
    override val type: CardType,
    val title: String,
    val studentMessage: String,
    val improvedMessage: String
) : Card() {
    constructor(title: String, studentMessage: String, improvedMessage: String) :
        this(CardType.MY_MESSAGE_GRAMMAR, title, studentMessage, improvedMessage)
}
