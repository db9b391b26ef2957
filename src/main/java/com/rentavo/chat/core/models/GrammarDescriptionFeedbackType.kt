package com.rentavo.chat.core.models

/** The kind of description the grammar feedback sheet shows for a message's grammar status. */
enum class GrammarDescriptionFeedbackType { Failure, Misunderstanding, TooShort, Perfect }
