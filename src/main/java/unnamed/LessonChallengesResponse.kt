/*
 * Serializable list of lesson challenge DTOs. If the challenges field is missing, it decodes to an
 * empty list.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LessonChallengesResponse(
    @JvmField val challenges: List<LessonChallengeDto> = emptyList()
) {
    override fun toString(): String = "LessonChallengesResponseDto(challenges=$challenges)"
}
