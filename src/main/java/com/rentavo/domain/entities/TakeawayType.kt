package com.rentavo.domain.entities

/** The kinds of saved takeaways, as the practice info groups them. */
enum class TakeawayType { Vocabulary, Pronunciation, Grammar }
