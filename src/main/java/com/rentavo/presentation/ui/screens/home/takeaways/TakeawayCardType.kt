package com.rentavo.presentation.ui.screens.home.takeaways

/**
 * The kind of a takeaway card as the screen knows it. [value] is the card's type on the wire (the
 * "type" field the card decoder switches on); UNKNOWN stands for a card type the app cannot show.
 */
enum class TakeawayCardType(val value: String) {
    ALTERNATIVE_PHRASAL_VERBS("alternative_phrasal_verbs"),
    EXAMPLE_WORDS("example_words"),
    FILL_MISSING_WORDS("fill_missing_words"),
    GRAMMAR_RULE("grammar_rule"),
    MINIMAL_PAIRS("minimal_pairs"),
    MY_MESSAGE_GRAMMAR("my_message_grammar"),
    MY_MESSAGE_PRONUNCIATION("my_message_pronunciation"),
    MY_MESSAGE_VOCABULARY("my_message_vocabulary"),
    PRACTICE_PRONUNCIATION("practice_pronunciation"),
    TIP("tip"),
    VIDEO("video"),
    UNKNOWN("unknown");

    companion object {
        /** The entry named like the domain card type's [name]; UNKNOWN for a name with no entry. */
        fun fromName(name: String): TakeawayCardType = entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
