/*
 * Keeps the state of the feedback-frequency step: the choices, the current pick, whether Next is
 * enabled, and the progress value. Each mutable flow has a read-only copy for the fragment. A
 * click records the pick. Next sends the pick to the gateway and, only on success, saves it, sets
 * a user property and moves to the step that comes after FEEDBACK_FREQUENCY.
 */
package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.DataGateway
import unnamed.FeedbackFrequencyChoiceEvent
import unnamed.OnboardingProgress

class OnboardingFeedbackFrequencyViewModel(
    private val onboardingNavigator: OnboardingFlowController,
    private val onboardingGateway: DataGateway,
    private val dataManager: AppDataStore,
    val analytics: AnalyticsImpl
) : NavDirectionsViewModelImpl() {

    suspend fun navigateTo() {
        navigate(onboardingNavigator.resolveNextNavDirection(OnboardingStep.FEEDBACK_FREQUENCY))
    }

    val progressBar = MutableStateFlow(OnboardingProgress.DEFAULT)
    val progressBarState = progressBar.asStateFlow()

    /**
     * Lists every FeedbackFrequencyItem entry in declaration order.
     */
    val items = MutableStateFlow(FeedbackFrequencyItem.entries.toList())
    val selectedItem = MutableStateFlow<FeedbackFrequencyItem?>(null)
    val selectedItemState = selectedItem.asStateFlow()

    val hasSelection = MutableStateFlow(false)
    val hasSelectionState = hasSelection.asStateFlow()

    /**
     * Progress loads asynchronously; until it returns the bar shows OnboardingProgress.DEFAULT.
     */
    init {
        launchAction {
            progressBar.value = onboardingNavigator.computeOnboardingProgress(
                OnboardingStep.FEEDBACK_FREQUENCY
            )
        }
    }

    fun onItemClick(item: FeedbackFrequencyItem) {
        analytics.trackEvent(FeedbackFrequencyChoiceEvent(item.id), null)
        selectedItem.value = item
        // Never reset here, so once one item is picked Next stays enabled; another click only
        // replaces selectedItem.
        hasSelection.value = true
    }

    /** Back, from the screen's button or the system's. */
    fun onClickBack() {
        navigateBack(null)
    }

    fun onNextButtonClick() {
        launchAction {
            // With nothing selected, the action ends without calling the gateway.
            val userFrequency = selectedItem.value ?: return@launchAction
            onboardingGateway.updateFeedbackFrequency(userFrequency.id)
                .onSuccess {
                    // The local id is written only after the remote update succeeds. A failure
                    // leaves it unchanged and keeps the user on this screen with the error shown.
                    dataManager.storeFeedbackFrequencyId(userFrequency.id)
                    analytics.setUserProperty("onboarding_feedback_frequency", userFrequency.id)
                    navigateTo()
                }
                .onFailure { showError(it) }
        }
    }
}
