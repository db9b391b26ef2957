package com.rentavo.domain.gateway

/** The kinds of cards a lesson takeaway is made of; UNKNOWN for a card the app cannot show. */
enum class CardType {
    ALTERNATIVE_PHRASAL_VERBS,
    EXAMPLE_WORDS,
    FILL_MISSING_WORDS,
    GRAMMAR_RULE,
    MINIMAL_PAIRS,
    MY_MESSAGE_GRAMMAR,
    MY_MESSAGE_PRONUNCIATION,
    MY_MESSAGE_VOCABULARY,
    TIP,
    VIDEO,
    UNKNOWN,
}
