/*
 * Serializable feedback payload with twelve nullable fields, of which the last six default to null
 * so input that lacks them still decodes. It extends OptionalIntHolder and answers that class's
 * default value with messageIndex. Its equality, hash and text form cover every field.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable()
public class StudentFeedbackDto(public val type: String?, public val speaker: String?, public val messageIndex: Int?, public val transactionUniqueId: String?, public val htmlText: String?, public val progress: Int?, public val realTimeFeedback: RealTimeFeedbackDto? = null, public val greatResponseStreak: Int? = null, public val msgStars: Int? = null, public val microWinInfo: List<MicroWinInfoDto?>? = null, public val coachmarkType: String? = null, public val completedGoals: List<CompletedGoalDto>? = null) : OptionalIntHolder() {
    /**
     * Returns null when messageIndex is null, and reads no other field.
     */
    override fun getDefaultValue(): Int? = messageIndex

    override fun hashCode(): Int {
        // A null field adds 0, so an object whose fields are all null hashes to 0.
        var result: Int = type?.hashCode() ?: 0
        result = (31 * result + (speaker?.hashCode() ?: 0))
        result = (31 * result + (messageIndex?.hashCode() ?: 0))
        result = (31 * result + (transactionUniqueId?.hashCode() ?: 0))
        result = (31 * result + (htmlText?.hashCode() ?: 0))
        result = (31 * result + (progress?.hashCode() ?: 0))
        result = (31 * result + (realTimeFeedback?.hashCode() ?: 0))
        result = (31 * result + (greatResponseStreak?.hashCode() ?: 0))
        result = (31 * result + (msgStars?.hashCode() ?: 0))
        result = (31 * result + (microWinInfo?.hashCode() ?: 0))
        result = (31 * result + (coachmarkType?.hashCode() ?: 0))
        // Each earlier field picks up one more factor of 31. With only type non-null, for example,
        // the result is type.hashCode() times 31 to the eleventh power, and Int overflow wraps
        // around.
        result = (31 * result + (completedGoals?.hashCode() ?: 0))
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudentFeedbackDto) return false
        // A nullable comparison treats two nulls as equal, and null against a value as unequal.
        if (type != other.type) return false
        if (speaker != other.speaker) return false
        if (messageIndex != other.messageIndex) return false
        if (transactionUniqueId != other.transactionUniqueId) return false
        if (htmlText != other.htmlText) return false
        if (progress != other.progress) return false
        if (realTimeFeedback != other.realTimeFeedback) return false
        if (greatResponseStreak != other.greatResponseStreak) return false
        if (msgStars != other.msgStars) return false
        // Lists compare element by element in order, and a null entry in microWinInfo equals only
        // another null.
        if (microWinInfo != other.microWinInfo) return false
        if (coachmarkType != other.coachmarkType) return false
        if (completedGoals != other.completedGoals) return false
        return true
    }

    override fun toString(): String = "StudentFeedbackDto(type=$type, speaker=$speaker, messageIndex=$messageIndex, transactionUniqueId=$transactionUniqueId, htmlText=$htmlText, progress=$progress, realTimeFeedback=$realTimeFeedback, greatResponseStreak=$greatResponseStreak, msgStars=$msgStars, microWinInfo=$microWinInfo, coachmarkType=${coachmarkType}, completedGoals=$completedGoals)"
}
