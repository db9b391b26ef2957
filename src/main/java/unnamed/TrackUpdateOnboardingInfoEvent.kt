/*
 * Analytics event named update_onboarding_info. It sends the given onboarding info string as its
 * only parameter, onboarding_info.
 */
package unnamed

data class TrackUpdateOnboardingInfoEvent(val onboardingInfoEntity: String) : AnalyticsEvent {
    override val eventName: String
        get() = "update_onboarding_info"
    override val params: Map<String, String> = mapOf("onboarding_info" to onboardingInfoEntity)

    override fun toString(): String = "TrackUpdateOnboardingInfo(onboardingInfoEntity=$onboardingInfoEntity)"
}
