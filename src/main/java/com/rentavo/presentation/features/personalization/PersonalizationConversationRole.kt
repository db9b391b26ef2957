package com.rentavo.presentation.features.personalization

/** Who says a personalization conversation message: the tutor or the learner. */
enum class PersonalizationConversationRole { Rentavo, User }
