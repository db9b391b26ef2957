package com.rentavo.presentation.ui.screens.onboarding.challengesocialproof

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.ChallengeOption
import unnamed.ChallengeOptions
import unnamed.OnboardingProgress

class ChallengeSocialProofViewModelImpl(
    private val dataManager: AppDataStore,
    private val onboardingFlow: OnboardingFlowController,
) : NavDirectionsViewModelImpl(), ChallengeSocialProofViewModel {
    /**
     * Stays null until updateProgressBar computes it for the CHALLENGE_SOCIAL_PROOF step.
     */
    override val progressState = MutableStateFlow<OnboardingProgress?>(null)
    private val selectedState = MutableStateFlow<ChallengeOption?>(null)
    override val selectedFlow: StateFlow<ChallengeOption?> = selectedState

    override fun updateProgressBar() {
        safeLaunch {
            progressState.value = onboardingFlow.computeOnboardingProgress(OnboardingStep.CHALLENGE_SOCIAL_PROOF)
        }
    }

    override fun onClickContinue() {
        safeLaunch {
            navigateTo(onboardingFlow.resolveNextNavDirection(OnboardingStep.CHALLENGE_SOCIAL_PROOF), null)
        }
    }

    override fun updateScreenData() {
        safeLaunch(::showError) {
            // Pick the option whose id matches the user's main challenge
            val option =
                ChallengeOptions.all.firstOrNull {
                    // Onboarding info is read again for each option tried; if it is null, or no id
                    // matches after toInt(), nothing is selected.
                    dataManager.getOnboardingInfo()?.mainChallenge == it.id.toInt()
                }
            // Updated only on a match, so a failed lookup keeps any earlier selection instead of
            // clearing it.
            option?.let { selected -> selectedState.update { selected } }
        }
    }
}
