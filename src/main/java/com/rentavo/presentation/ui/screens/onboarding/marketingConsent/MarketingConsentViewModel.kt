package com.rentavo.presentation.ui.screens.onboarding.marketingConsent

import android.content.res.Resources
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.usecase.ConsentUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AuthenticationManager
import unnamed.MarketingConsentChanged
import unnamed.ProgressState

class MarketingConsentViewModel(
    private val delegate: AuthenticationManager,
    private val onboardingFlowController: OnboardingFlowController,
    private val analytics: AnalyticsImpl,
    private val consentUseCase: ConsentUseCase,
    private val resources: Resources,
) : NavDirectionsViewModelImpl(),
    AuthenticationManager by delegate {

    /**
     * Stays Initial until the init action computes the progress for the marketing consent step.
     */
    private val progressFlow = MutableStateFlow<ProgressState>(ProgressState.Initial)
    val progressBarState: StateFlow<ProgressState> = progressFlow.asStateFlow()
    /**
     * With no replay or buffer, a link emitted while nothing collects eventFlow is dropped, not
     * queued for later subscribers.
     */
    private val events = MutableSharedFlow<String>()
    val eventFlow: SharedFlow<String> = events.asSharedFlow()

    init {
        doSingleAction {
            progressFlow.value =
                onboardingFlowController.computeOnboardingProgress(OnboardingStep.MARKETING_CONSENT)
        }
    }

    private suspend fun navigateTo() {
        val direction = onboardingFlowController.resolveNextNavDirection(
            onboardingStep = OnboardingStep.MARKETING_CONSENT
        )
        navigate(direction, null)
    }

    fun onClickAccept() = doSingleAction {
        analytics.trackEvent(MarketingConsentChanged(isEnabled = true), null)
        navigateTo()
        // Stored after navigation has been requested, with the same value as the tracked event.
        consentUseCase.updateMarketingConsent(isEnabled = true)
    }

    fun onClickMaybeLater() = doSingleAction {
        analytics.trackEvent(MarketingConsentChanged(isEnabled = false), null)
        navigateTo()
        consentUseCase.updateMarketingConsent(isEnabled = false)
    }

    /**
     * Only emits the link text; opening it is left to whoever collects eventFlow.
     */
    fun onClickPrivacyPolicy() = doSingleAction {
        events.emit(resources.getString(R.string.onboarding_initial_privacy_terms_of_service_link))
    }
}
