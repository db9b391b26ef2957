/*
 * Holds a gender and an optional character name as one value.
 */
package unnamed

import com.rentavo.domain.usecase.lesson.RolePlay.GenderType

data class LessonChallengeCopy(val gender: GenderType, val characterName: String?)
