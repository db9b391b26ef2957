package com.rentavo.presentation.ui.screens.onboarding.greatchoice

/**
 * The learners whose story the great-choice screen tells (picked by `GetGreatChoiceAuthorUseCase`
 * from the learner's gender, age range, native language and goal), stored by [name]. Their
 * pictures and videos exist nowhere: [imageUrl] is empty (the screen shows a plain placeholder) and
 * every author plays the app's own onboarding clip ([audioUrl]).
 */
enum class SocialProofAuthors(val authorName: String) {
    ELEONORA("Eleonora"),
    DIANA("Diana"),
    SPANISH_SPEAKER("Spanish speaker"),
    SYLVIE("Sylvie"),
    MICHAEL_CAREER("Michael"),
    MICHAEL_OTHERS("Michael"),
    MUHAMMAD("Muhammad"),
    ALEXANDER_CAREER("Alexander"),
    ALEXANDER_OTHERS("Alexander"),
    DARTIN_TRAVEL("Dartin"),
    DARTIN_OTHERS("Dartin"),
    TIZIANO("Tiziano"),
    DENNIS("Dennis"),
    DAVE("Dave"),
    MAHMOUD("Mahmoud"),
    HAROL("Harol"),
    KOBI("Kobi"),
    MOSTAFA("Mostafa");

    val sortOrder: Int get() = ordinal
    val colorIndex: Int get() = ordinal % 4
    val imageUrl: String get() = ""
    val audioUrl: String get() = "android.resource://com.rentavo.app/raw/onboarding_v2_final_final"

    companion object {
        /** The author stored under [name]; null for none or an unknown one. */
        fun fromName(name: String?): SocialProofAuthors? = entries.firstOrNull { it.name == name }
    }
}
