/*
 * An AnalyticsEvent2 named feedback_freq_choice with a single choice property. Two events are
 * equal and hash alike exactly when their choice strings match, and toString shows that choice.
 */
package unnamed

class FeedbackFrequencyChoiceEvent(
    val choice: String
) : AnalyticsEvent2 {
    override val name: String get() = "feedback_freq_choice"

    override val properties: Map<String, String> = mapOf("choice" to choice)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackFrequencyChoiceEvent) return false
        if (choice != other.choice) return false
        return true
    }

    override fun hashCode(): Int = choice.hashCode()

    override fun toString(): String = "FeedbackFrequencyChoice(choice=$choice)"
}
