/*
 * Analytics event that reports the chosen age under "onboarding_age", compared and hashed by
 * ageValue alone.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

class OnboardingAgeChoiceEvent(val ageValue: String) : AnalyticsEvent {
    override val name: String = "onboarding_age_choice"
    /**
     * Built once at construction from ageValue.
     */
    override val properties: Map<String, Any> =
        mapOf(
            "onboarding_age" to ageValue
        )

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is OnboardingAgeChoiceEvent -> false
        ageValue != other.ageValue -> false
        else -> true
    }

    override fun hashCode(): Int = ageValue.hashCode()

    override fun toString(): String = "OnboardingAgeChoice(ageValue=" + ageValue + ")"
}
