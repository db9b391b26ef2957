package unnamed

import com.rentavo.domain.usecase.lesson.RolePlay

/** One role-play scenario of the content library, its texts in English and the native language. */
data class Scenario(
    val itemId: String,
    val title: LocalizedTextDto,
    val scenarioDescription: LocalizedTextDto,
    val characterName: String?,
    val gender: RolePlay.GenderType,
    val imageUrl: String,
    val scenarioType: String,
)
