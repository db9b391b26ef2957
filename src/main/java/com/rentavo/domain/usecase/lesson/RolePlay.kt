package com.rentavo.domain.usecase.lesson

/**
 * Role-play settings of a lesson.
 */
object RolePlay {
    /** The tutor character's gender, with the name the server uses. */
    enum class GenderType(val kind: String) {
        Female("female"),
        Male("male");

        companion object {
            /** The gender the server names; an unknown or missing name reads as Female. */
            fun fromString(value: String?): GenderType = entries.firstOrNull { it.kind == value } ?: Female
        }
    }
}
