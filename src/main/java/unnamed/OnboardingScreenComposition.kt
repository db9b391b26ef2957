package unnamed

import com.rentavo.domain.OnboardingStep
import kotlinx.serialization.Serializable

/**
 * One step of the onboarding flow and whether the progress bar shows on it.
 */
@Serializable
data class OnboardingScreenComposition(
    val step: OnboardingStep,
    val progressEnabled: Boolean,
)
