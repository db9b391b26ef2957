/*
 * Drives the marketing-consent onboarding screen. At creation it publishes this step's progress.
 * Accept and "maybe later" each log an analytics event, navigate to the step the flow controller
 * resolves next, then store the choice. The privacy-policy click emits a link string for the
 * screen to open.
 */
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
import unnamed.MarketingConsentChanged
import unnamed.OnboardingProgress
import unnamed.PermissionsDelegate

/**
 * Members of PermissionsDelegate are forwarded to the constructor's delegate by Kotlin class
 * delegation.
 */
class MarketingConsentViewModel(
    val delegate: PermissionsDelegate,
    private val onboardingFlowController: OnboardingFlowController,
    private val analytics: AnalyticsImpl,
    private val consentUseCase: ConsentUseCase,
    private val resources: Resources,
) : NavDirectionsViewModelImpl(),
    PermissionsDelegate by delegate {

    /**
     * Holds DEFAULT until the init action replaces it with the computed progress.
     */
    private val progressFlow = MutableStateFlow(OnboardingProgress.DEFAULT)
    val progressBarState: StateFlow<OnboardingProgress> = progressFlow.asStateFlow()
    /**
     * With no replay or buffer, emit suspends until current collectors take the value. With no
     * collector, the value is dropped.
     */
    private val events = MutableSharedFlow<String>()
    val eventFlow: SharedFlow<String> = events.asSharedFlow()

    init {
        doSingleAction("init") {
            progressFlow.value =
                onboardingFlowController.computeOnboardingProgress(OnboardingStep.MARKETING_CONSENT)
        }
    }

    /** The screen's back button. */
    fun onClickBack() {
        navigateBack(null)
    }

    private suspend fun navigateTo() {
        val direction = onboardingFlowController.resolveNextNavDirection(
            currentStep = OnboardingStep.MARKETING_CONSENT
        )
        navigate(direction)
    }

    fun onClickAccept() = doSingleAction("onClickAccept") {
        analytics.trackEvent(MarketingConsentChanged(isEnabled = true), null)
        // The consent update runs only after navigation returns, so if navigateTo throws, the
        // choice is not stored.
        navigateTo()
        consentUseCase.updateMarketingConsent(optIn = true)
    }

    fun onClickMaybeLater() = doSingleAction("onClickMaybeLater") {
        analytics.trackEvent(MarketingConsentChanged(isEnabled = false), null)
        navigateTo()
        consentUseCase.updateMarketingConsent(optIn = false)
    }

    fun onClickPrivacyPolicy() = doSingleAction("onClickPrivacyPolicy") {
        events.emit(resources.getString(R.string.onboarding_initial_privacy_terms_of_service_link))
    }
}
