package unnamed

import com.rentavo.domain.feature_toggles.IParentalConsentFeature

/** The parental consent toggle as the onboarding screens read it. */
interface ParentalConsentToggle : IParentalConsentFeature {
    /** Whether the parental consent step is put into the onboarding when the configuration lacks it. */
    suspend fun isStepForced(): Boolean
}
