package unnamed

import com.rentavo.domain.usecase.lesson.RolePlay.GenderType

/** What the role-play details screen asks its view model: the gender picked, and whether the lesson has challenges. */
interface RolePlayItemViewModelActions {
    suspend fun hasLessonChallenges(): Boolean

    fun getSelectedGender(): GenderType
}
