package unnamed

/**
 * Two instances are equal only when all three fields match.
 */
class LessonChallengesUiState(
    val challenges: ReadOnlyList2<ChallengeUiState?>,
    val isLoading: Boolean,
    val backgroundResId: Int,
) {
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
        if (isLoading != obj.isLoading) {
            return false
        }
        if (backgroundResId != obj.backgroundResId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Boolean hashes as 1231 or 1237. For example, challenges hash 0, loading true and resId 5
        // give (0*31+1231)*31+5 = 38166.
        var result = challenges.hashCode()
        result = result * 31 + isLoading.hashCode()
        result = result * 31 + backgroundResId.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("LessonChallengesUiState(")
        sb.append("challenges=")
        sb.append(challenges)
        sb.append(", isLoading=")
        sb.append(isLoading)
        sb.append(", backgroundResId=")
        sb.append(backgroundResId)
        sb.append(")")
        return sb.toString()
    }
}
