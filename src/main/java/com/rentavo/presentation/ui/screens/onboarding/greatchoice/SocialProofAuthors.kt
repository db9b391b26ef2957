package com.rentavo.presentation.ui.screens.onboarding.greatchoice

/**
 * The learners whose story the great-choice screen tells (picked by `GetGreatChoiceAuthorUseCase`
 * from the learner's gender, age range, native language and goal), stored by [name].
 */
enum class SocialProofAuthors {
    ELEONORA,
    DIANA,
    SPANISH_SPEAKER,
    SYLVIE,
    MICHAEL_CAREER,
    MICHAEL_OTHERS,
    MUHAMMAD,
    ALEXANDER_CAREER,
    ALEXANDER_OTHERS,
    DARTIN_TRAVEL,
    DARTIN_OTHERS,
    TIZIANO,
    DENNIS,
    DAVE,
    MAHMOUD,
    HAROL,
    KOBI,
    MOSTAFA;

    companion object {
        /** The author stored under [name]; null for none or an unknown one. */
        fun fromName(name: String?): SocialProofAuthors? = entries.firstOrNull { it.name == name }
    }
}
