package com.rentavo.presentation.ui.screens.onboarding.parentalConsent

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.BaseViewModel
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.AgreementClicked
import unnamed.ConsentUseCase
import unnamed.EventWrapper
import unnamed.Init
import unnamed.OpenAgreementEffect
import unnamed.ParentalConsentEffect
import unnamed.ParentalConsentIntent
import unnamed.ParentalConsentUiState
import unnamed.StringResources
import unnamed.SubmitClicked

/**
 * Drives the parental-consent step: it loads onboarding progress, submits consent, then advances
 * the onboarding flow.
 */
class ParentalConsentViewModel(
    private val onboardingFlow: OnboardingFlowController,
    private val resources: StringResources,
    private val consentUseCase: ConsentUseCase,
    private val analytics: AnalyticsImpl
) : BaseViewModel() {

    private val mutableState: MutableStateFlow<ParentalConsentUiState> =
        MutableStateFlow(ParentalConsentUiState())
    val state: StateFlow<ParentalConsentUiState> = mutableState
    /**
     * This flow has no replay or buffer. An effect emitted with no collector is lost, and emit
     * suspends until the collectors take it.
     */
    val effects = MutableSharedFlow<EventWrapper<ParentalConsentEffect>>()
    val effectsFlow = effects

    fun onIntent(intent: ParentalConsentIntent) {
        when (intent) {
            Init -> loadProgress()
            is SubmitClicked -> launch(
                onStart = { mutableState.update { validate(it.copy(isSubmitting = true)) } },
                onFinish = { mutableState.update { validate(it.copy(isSubmitting = false)) } },
                block = { submitConsent() },
                onError = ::onError
            )
            is AgreementClicked -> launch {
                // The tag is forwarded unchanged, and the screen decides what to open.
                effects.emit(EventWrapper(OpenAgreementEffect(intent.tag)))
            }
        }
    }

    private fun loadProgress() {
        launch {
            // Progress uses the same PARENT_CONSENT step that navigateNext advances from.
            val progressData = onboardingFlow.computeOnboardingProgress(OnboardingStep.PARENT_CONSENT)
            mutableState.update { it.copy(progress = progressData) }
        }
    }

    private suspend fun submitConsent() {
        // Navigation runs only after submission returns. If submission throws, the step is not
        // advanced and the error goes to onError.
        consentUseCase.submitParentalConsent()
        navigateNext()
    }

    private suspend fun navigateNext() {
        onboardingFlow.navigateNext(OnboardingStep.PARENT_CONSENT)
    }

    // Recomputes the derived button state after a state change
    private fun validate(state: ParentalConsentUiState): ParentalConsentUiState =
        state.copy(isContinueEnabled = !state.isSubmitting)

    private fun onError(e: Throwable) {
        reportError(e)
    }
}
