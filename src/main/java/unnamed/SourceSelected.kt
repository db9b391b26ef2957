package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The learner picked, on the onboarding's find-out screen, where they heard of the app. */
data class SourceSelected(val kind: String) : AnalyticsEvent {
    override val name: String get() = "onboarding_find_out_choice"
    override val properties: Map<String, Any?> get() = mapOf("source" to kind)
}
