package com.rentavo.domain.usecase.lesson

/**
 * Role-play settings of a lesson.
 */
object RolePlay {
    /** The tutor character's gender, with the name the server uses. */
    enum class GenderType(val kind: String) {
        Female("female"),
        Male("male"),
    }
}
