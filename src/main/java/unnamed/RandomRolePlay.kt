package unnamed

import com.rentavo.domain.usecase.lesson.RolePlay

/** A role play the server made up, as the create-role-play form fills it in. */
data class RandomRolePlay(
    val title: String,
    val description: String,
    val prompt: String,
    val gender: RolePlay.GenderType,
)
