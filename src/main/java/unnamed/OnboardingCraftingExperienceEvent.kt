package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's crafting experience screen was shown (name chosen beside the other screens'). */
object OnboardingCraftingExperienceEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_crafting_experience_scrn"
}
