/*
 * Holds the parental consent form state and turns user intents into state updates, navigation and
 * one-off effects. Every field change and submit state change goes through validate, which works
 * out whether Continue is enabled from the trimmed name, the email, the parent's age and the
 * submitting flag. Submitting sends the trimmed email and name to ConsentUseCase, records a user
 * property in analytics, and then moves to the next onboarding step resolved by
 * OnboardingFlowController. Agreement clicks are emitted on a shared flow that the fragment
 * collects.
 */
package com.rentavo.presentation.ui.screens.onboarding.parentalConsent

import android.content.res.Resources
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.usecase.ConsentUseCase
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDate
import unnamed.EventWrapper
import unnamed.Logger
import unnamed.OnboardingProgress
import unnamed.OpenAgreementEffect
import unnamed.ParentalConsentEffect
import unnamed.ParentalConsentIntent
import unnamed.ParentalConsentIntent.AgreementClicked
import unnamed.ParentalConsentIntent.Init
import unnamed.ParentalConsentIntent.OnBackBtnClk
import unnamed.ParentalConsentIntent.OnDOBChange
import unnamed.ParentalConsentIntent.OnEmailChange
import unnamed.ParentalConsentIntent.OnNameChange
import unnamed.ParentalConsentIntent.SubmitClicked
import unnamed.ParentalConsentUiState
import unnamed.TextValidator
import unnamed.toDateOrNull
import unnamed.today

class ParentalConsentViewModel(
    private val onboardingFlow: OnboardingFlowController,
    private val resources: Resources,
    private val consentUseCase: ConsentUseCase,
    private val analytics: AnalyticsImpl
) : NavDirectionsViewModelImpl() {

    /**
     * The state starts with empty text fields, no date-of-birth error, both flags false and the
     * default progress, so Continue stays disabled until every field passes.
     */
    private val mutableState: MutableStateFlow<ParentalConsentUiState> =
        MutableStateFlow(ParentalConsentUiState("", "", "", null, false, false, OnboardingProgress.DEFAULT))
    val state: StateFlow<ParentalConsentUiState> = mutableState
    /**
     * No replay or buffer is set, so only a collector that is active when emit runs sees an
     * effect.
     */
    val effects = MutableSharedFlow<EventWrapper<ParentalConsentEffect>>()
    val effectsFlow = effects

    fun onIntent(intent: ParentalConsentIntent) {
        Logger.debug("intent [parental-consent]: $intent")
        // SubmitClicked sets isSubmitting before the action and clears it after, running validate
        // each time, so Continue is disabled for the whole submission. Failures go to onError,
        // which passes them to showError.
        when (intent) {
            Init -> loadProgress()
            is OnNameChange -> mutableState.update { current -> validate(current.copy(name = intent.name)) }
            is OnDOBChange -> mutableState.update { current ->
                val err = when {
                    // A blank date shows no error message, yet Continue stays disabled because
                    // validate still calls isAdult. A non-blank date that does not parse, or that
                    // gives an age under 18, gets the adult-required message.
                    intent.data.isBlank() -> null
                    isAdult(intent.data) -> null
                    else -> resources.getString(R.string.error_parent_must_be_adult)
                }
                validate(current.copy(dateOfBirth = intent.data, dateOfBirthError = err))
            }
            is OnEmailChange -> mutableState.update { current -> validate(current.copy(email = intent.email)) }
            is SubmitClicked -> launchSingleAction(
                onStart = { mutableState.update { validate(it.copy(isSubmitting = true)) } },
                onFinish = { mutableState.update { validate(it.copy(isSubmitting = false)) } },
                action = { submitConsent() },
                onError = ::onError
            )
            OnBackBtnClk -> navigateBack(null)
            is AgreementClicked -> launchAction {
                effects.emit(EventWrapper(OpenAgreementEffect(intent.tag)))
            }
        }
    }

    private fun loadProgress() {
        launchAction {
            val progressData = onboardingFlow.computeOnboardingProgress(OnboardingStep.PARENT_CONSENT)
            // Only progress is replaced. update copies the current value, so fields typed in the
            // meantime are kept.
            mutableState.update { it.copy(progress = progressData) }
        }
    }

    private suspend fun submitConsent() {
        // Navigation runs only after submission returns. If submission throws, the step is not
        // advanced and the error goes to onError.
        // Both name and email are trimmed before they are sent.
        consentUseCase.submitParentalConsent(
            parentEmail = mutableState.value.email.trim(),
            childName = mutableState.value.name.trim(),
            optIn = true,
        ).getOrThrow()
        // This line runs only after getOrThrow returns, so the property is set only after a
        // successful submission.
        analytics.setUserProperty("parental_consent", "given")
        navigateNext()
    }

    private suspend fun navigateNext() {
        navigate(onboardingFlow.resolveNextNavDirection(OnboardingStep.PARENT_CONSENT))
    }

    /**
     * The name is checked after trimming but the email as typed. isAdult parses the date string
     * again on every call, so any field change also checks the age against the current day again.
     */
    private fun validate(state: ParentalConsentUiState): ParentalConsentUiState =
        state.copy(
            isContinueBtnEnabled = !state.isSubmitting &&
                TextValidator.NAME.isValid(state.name.trim()) &&
                TextValidator.EMAIL.isValid(state.email) &&
                isAdult(state.dateOfBirth)
        )

    private fun isAdult(dob: String): Boolean {
        val parsedDate = dob.toDateOrNull() ?: return false
        val today = LocalDate.today()
        // Example: a parent born 18 years ago in the current month, but on a later day than today,
        // gives years 18. The check below lowers this to 17, so isAdult stays false until that
        // day.
        val years = today.year - parsedDate.year
        // One year less when this year's birthday has not come yet
        val age = if (today.month.ordinal < parsedDate.month.ordinal
            || (today.month.ordinal == parsedDate.month.ordinal && today.dayOfMonth < parsedDate.dayOfMonth)
        ) years - 1 else years
        // Exactly 18 counts as adult, from the birthday itself onward.
        return age >= 18
    }

    private fun onError(e: Throwable) {
        showError(e)
    }
}
