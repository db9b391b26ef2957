/*
 * Holds the state for the challenge social-proof step. That state is a progress value and the
 * challenge option matching the user's stored main challenge, both exposed as flows that start as
 * null. Construction logs a screen event and starts computing progress. The screen calls
 * updateScreenData to fill the selection. Continue asks OnboardingFlowController for the next
 * direction, while back pops without consulting it.
 */
package com.rentavo.presentation.ui.screens.onboarding.challengesocialproof

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.ChallengeSocialProofScreenEvent
import unnamed.OnboardingChallengeData
import unnamed.OnboardingChallengeOptions
import unnamed.OnboardingProgress

class ChallengeSocialProofViewModelImpl(
    analytics: AnalyticsImpl,
    private val dataManager: AppDataStore,
    private val onboardingFlow: OnboardingFlowController,
) : NavDirectionsViewModelImpl(), ChallengeSocialProofViewModel {
    override val progressState = MutableStateFlow<OnboardingProgress?>(null)
    private val selectedState = MutableStateFlow<OnboardingChallengeData?>(null)
    override val selectedFlow: StateFlow<OnboardingChallengeData?> = selectedState

    init {
        analytics.trackEvent(ChallengeSocialProofScreenEvent, null)
        updateProgressBar()
    }

    override fun updateProgressBar() {
        launchSingleAction {
            // The progress is computed for this step's position in the onboarding flow.
            progressState.value = onboardingFlow.computeOnboardingProgress(OnboardingStep.CHALLENGE_SOCIAL_PROOF)
        }
    }

    override fun onClickContinue() {
        launchSingleAction {
            navigate(onboardingFlow.resolveNextNavDirection(OnboardingStep.CHALLENGE_SOCIAL_PROOF), null)
        }
    }

    /** The screen's back button. */
    fun onClickBack() {
        navigateBack(null)
    }

    override fun updateScreenData() {
        // Failures in the lookup are passed to showError.
        launchSingleAction(::showError) {
            // Pick the option whose id matches the user's main challenge
            val option =
                OnboardingChallengeOptions.ALL.firstOrNull {
                    // getOnboardingInfo runs again for each option tested. A null result, or no id
                    // that matches, makes firstOrNull return null. Ids go through toInt first, so
                    // an id of 3 matches a mainChallenge of 3.
                    dataManager.getOnboardingInfo()?.mainChallenge == it.id.toInt()
                }
            // With no match the previous value stays, so the screen stays blank if nothing was
            // ever found.
            option?.let { selected -> selectedState.update { selected } }
        }
    }
}
