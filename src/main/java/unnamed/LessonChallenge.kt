package unnamed

import com.rentavo.domain.entities.LessonChallengeLevel
import com.rentavo.domain.entities.LessonChallengeType

/**
 * One challenge of a lesson as the lesson-challenges gateway maps it: its kind and level, where it
 * stands in the list, the points it gives, whether it is on, its title and what it shows, and the
 * gems and stars it rewards and whether the student owns it (the challenge list's cards show them), and its title in other
 * languages, by language code, as said to a male and to a female learner.
 */
data class LessonChallenge(
    val id: String,
    val type: LessonChallengeType,
    val level: LessonChallengeLevel,
    val order: Int,
    val points: Int,
    val isEnabled: Boolean,
    val title: String,
    val content: ExampleMessagesBase,
    val params: Map<String, String>,
    val extra: Map<String, String>,
    val gems: Int = 0,
    val stars: Int = 0,
    val owned: Boolean = false,
    val maleVariants: Map<String, String> = emptyMap(),
    val femaleVariants: Map<String, String> = emptyMap(),
)
