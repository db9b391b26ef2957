/*
 * Serializable pair of an onboarding step name and a progress-enabled flag.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingScreenCompositionDto(
    val step: String,
    val progressEnabled: Boolean
)
