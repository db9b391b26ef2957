/*
 * UI state for a list of lesson challenges, with equality, hashing and toString written by hand.
 * copy returns a new instance with the chosen fields replaced.
 */
package unnamed

import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState

/**
 * Two instances are equal only when all three fields match. isOverlayVisible is the loading
 * overlay; defaultBackgroundResId is the card background of challenges without their own.
 */
class LessonChallengesUiState(
    val isOverlayVisible: Boolean,
    val challenges: List<LessonChallengeUiState>,
    val defaultBackgroundResId: Int,
) {
    /**
     * Each argument defaults to the current value, so copy(isOverlayVisible = false) changes only
     * the overlay flag.
     */
    fun copy(
        isOverlayVisible: Boolean = this.isOverlayVisible,
        challenges: List<LessonChallengeUiState> = this.challenges,
        defaultBackgroundResId: Int = this.defaultBackgroundResId,
    ): LessonChallengesUiState = LessonChallengesUiState(isOverlayVisible, challenges, defaultBackgroundResId)

    /**
     * The list is compared first, element by element, before the Boolean and Int fields.
     */
    override fun equals(obj: kotlin.Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is LessonChallengesUiState) {
            return false
        }
        if (challenges != obj.challenges) {
            return false
        }
        if (isOverlayVisible != obj.isOverlayVisible) {
            return false
        }
        if (defaultBackgroundResId != obj.defaultBackgroundResId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For an empty list (hash 1), overlay visible (1231) and id 0, the result is 1*31+1231 =
        // 1262, then 1262*31+0 = 39122.
        var result = challenges.hashCode()
        result = result * 31 + isOverlayVisible.hashCode()
        result = result * 31 + defaultBackgroundResId.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Fields print in the order challenges, overlay, background id, which is not constructor
        // order.
        sb.append("LessonChallengesUiState(")
        sb.append("challenges=")
        sb.append(challenges)
        sb.append(", isOverlayVisible=")
        sb.append(isOverlayVisible)
        sb.append(", defaultBackgroundResId=")
        sb.append(defaultBackgroundResId)
        sb.append(")")
        return sb.toString()
    }
}
