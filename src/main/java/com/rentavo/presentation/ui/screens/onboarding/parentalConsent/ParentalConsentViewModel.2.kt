package com.rentavo.presentation.ui.screens.onboarding.parentalConsent

import android.content.res.Resources
import com.rentavo.app.R
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.usecase.ConsentUseCase
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDate
import unnamed.AgreementClicked
import unnamed.Logger
import unnamed.OnAgreementClick
import unnamed.OnContinueClk
import unnamed.OnDOBChange
import unnamed.OnEmailChange
import unnamed.OnNameChange
import unnamed.ParentalConsentUiEvent
import unnamed.ParentalConsentUiState
import unnamed.ProgressState
import unnamed.TextValidator
import unnamed.toDateOrNull
import unnamed.today

class ParentalConsentViewModel(
	private val onboardingFlow: OnboardingFlowController,
	private val resources: Resources,
	private val consentUseCase: ConsentUseCase,
	private val analytics: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {

	private val mutableState = MutableStateFlow(ParentalConsentUiState("", "", "", null, false, false, ProgressState.Initial))
	val state = mutableState.asStateFlow()

	private val effects = MutableSharedFlow<Unit>(replay = 1)
	val effectsFlow = effects.asSharedFlow()

	init {
		loadProgress()
	}

	private fun loadProgress() {
		launchSafely {
			val progress = onboardingFlow.progress(OnboardingStep.PARENT_CONSENT)
			mutableState.update { it.copy(progress = progress) }
		}
	}

	/**
	 * Continue is enabled only while no submit is running, the trimmed name and the email pass
	 * their validators, and the parent is 18 or older.
	 */
	private fun validate(state: ParentalConsentUiState): ParentalConsentUiState {
		val enabled = !state.isSubmitting
			&& TextValidator.NAME.isValid(state.name.trim())
			&& TextValidator.EMAIL.isValid(state.email)
			&& isAdult(state.dateOfBirth)
		return state.copy(isContinueBtnEnabled = enabled)
	}

	fun onIntent(intent: ParentalConsentUiEvent) {
		Logger.debug("intent [parental-consent]: $intent")

		when (intent) {

			OnAgreementClick -> analytics.trackEvent(AgreementClicked, null)

			is OnNameChange -> mutableState.update { current ->
				val updated = current.copy(name = intent.name)
				validate(updated)
			}

			is OnDOBChange -> mutableState.update { current ->
				val err = when {
					// A blank date shows no error message, but validate still keeps Continue
					// disabled.
					intent.data.isBlank() -> null
					isAdult(intent.data) -> null
					else -> resources.getString(R.string.error_parent_must_be_adult)
				}
				val updated = current.copy(
					dateOfBirth = intent.data,
					dateOfBirthError = err
				)
				// Every field change re-runs validate, so the button state follows the latest
				// input.
				validate(updated)
			}

			is OnEmailChange -> mutableState.update { current ->
				val updated = current.copy(email = intent.email)
				validate(updated)
			}

			OnContinueClk -> launchOperation(
				name = intent.toString(),
				onStart = { mutableState.update { it.copy(isSubmitting = true) } },
				onComplete = { mutableState.update { it.copy(isSubmitting = false) } },
			) {
				submitConsent()
			}

			is ParentalConsentUiEvent.OnErrorShown -> launchOperation(
				name = intent.toString(),
				onError = ::showError,
			) {
				errorPresenter.hideError(intent.kind)
			}

			ParentalConsentUiEvent.OnBackBtnClk -> navigateBack(null)
		}
	}

	private fun isAdult(dob: String): Boolean {
		// A blank or unparsable date counts as not adult, so Continue stays disabled.
		val parsedDate = dob.toDateOrNull() ?: return false
		val today = LocalDate.today()
		val years = today.year - parsedDate.year
		// One year less when this year's birthday has not come yet
		val age = if (today.month.ordinal < parsedDate.month.ordinal
			|| (today.month.ordinal == parsedDate.month.ordinal && today.dayOfMonth < parsedDate.dayOfMonth)
		) years - 1 else years
		return age >= 18
	}

	private suspend fun submitConsent() {
		val trimmedName = mutableState.value.name.trim()
		val email = mutableState.value.email.trim()
		// Both name and email are trimmed before they are sent.
		consentUseCase.execute(
			name = trimmedName,
			email = email,
			hasConsent = true,
		).onSuccess {
			analytics.setUserProperty("parental_consent", "given")
			navigateNext()
		}.onFailure {
			handleError("", it, false)
		}
	}

	private suspend fun navigateNext() =
		navigate(
			directions = onboardingFlow.next(OnboardingStep.PARENT_CONSENT),
			navOptions = null,
		)
}
