package com.rentavo.domain.entities.enums

/**
 * The age ranges the onboarding offers, in the order the age screen lists them, each with the value
 * the backend keeps (the onboarding info's `ageRange`).
 */
enum class OnboardingAge(val value: String) {
    Under12("under_12"),
    Age1215("12_15"),
    Age1624("16_24"),
    Age2534("25_34"),
    Age3544("35_44"),
    Age4554("45_54"),
    Age5564("55_64"),
    Age65OrOlder("65_or_older");

    companion object {
        /** The range with this value; null for a missing or unknown one. */
        fun fromValue(value: String?): OnboardingAge? = entries.firstOrNull { it.value == value }
    }
}
