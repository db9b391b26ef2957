package com.rentavo.domain.usecase

/** The English the learner hears, by the id the settings hold; an unknown id reads as AMERICAN. */
enum class Dialect(val id: String) {
    AMERICAN("american"),
}

/** How pronunciation feedback is written, by the name the store holds; an unknown name reads as ARPABET. */
enum class FeedbackType {
    ARPABET,
}
