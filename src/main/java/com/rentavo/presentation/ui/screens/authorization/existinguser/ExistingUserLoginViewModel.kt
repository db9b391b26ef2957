/*
 * Drives the returning-user login screen from a stored last-login hint. Start reads the hint into
 * UI state (greeting, photo, method-specific button label, decoded avatar); Continue routes by
 * method: password navigates to email login, while Google and SSO emit one-off events that the
 * fragment turns into activity launches whose results return as intents. Auth results become
 * navigation to main or onboarding, or an error message. Events travel through a replay-1 shared
 * flow inside EventWrapper, whose handled flag stops the fragment repeating a replayed event.
 * lastLoginHint is set by Start and read by Continue.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

import androidx.compose.ui.graphics.ImageBitmap
import androidx.navigation.ActionOnlyNavDirections
import com.rentavo.analytics.AnalyticsEvent.LoginMethod
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.LastLoginMethod
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.SsoUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AuthCancelled
import unnamed.AuthFail
import unnamed.AuthResult
import unnamed.AuthSuccess
import unnamed.AvatarFileGateway
import unnamed.ChatConfig
import unnamed.EmailLoginDirections
import unnamed.EventWrapper
import unnamed.ExistingUserLoginIntent
import unnamed.ExistingUserLoginScreenContinueButton
import unnamed.ExistingUserLoginUiState
import unnamed.LastLoginHint
import unnamed.Logger
import unnamed.SsoCustomTabOutcome
import unnamed.SsoError
import unnamed.SsoState
import unnamed.WelcomeEvent

class ExistingUserLoginViewModel internal constructor(
	private val dataManager: AppDataStore,
	private val analytics: AnalyticsImpl,
	private val authUseCase: AuthUseCase,
	private val ssoUseCase: SsoUseCase,
	private val onboardingAndSsoUseCase: OnboardingAndSsoUseCase,
	private val avatarFileGateway: AvatarFileGateway,
	private val dispatcher: ChatConfig,
) : NavDirectionsViewModelImpl() {

	/**
	 * Stays null until Start has read the store; Continue is ignored while it is null.
	 */
	private var lastLoginHint: LastLoginHint? = null

	/**
	 * Starts with every nullable field null, the generic continue label and no loading indicator.
	 */
	private val mutableState = MutableStateFlow(
		ExistingUserLoginUiState(null, null, null, null, R.string.existing_user_login_continue, false)
	)
	val state = mutableState.asStateFlow()

	/**
	 * replay = 1 keeps the latest event, so a collector that restarts after a pause still receives
	 * it.
	 */
	private val channel = MutableSharedFlow<EventWrapper<ExistingUserLoginEvent>>(replay = 1)
	val loginEvents = channel.asSharedFlow()

	fun onIntent(intent: ExistingUserLoginIntent) {
		Logger.info("intent [existing-user-login]: $intent")

		when (intent) {
			ExistingUserLoginIntent.Start -> doSingleAction(intent.toString()) {
				val hint = dataManager.getLastLoginHint()
				lastLoginHint = hint
				// Runs even when no hint is stored, leaving the greeting null. The greeting keeps
				// the first word of the trimmed name; the button names the way the user signed in.
				mutableState.update { state ->
					state.copy(
						greetingFirstName = hint?.displayName?.trim()?.takeUnless { it.isBlank() }?.substringBefore(' '),
						photoUrl = hint?.photoUrl,
						method = hint?.method,
						continueButtonTextRes = when (hint?.method) {
							LastLoginMethod.Google -> R.string.existing_user_login_continue_google
							LastLoginMethod.Sso -> R.string.existing_user_login_continue_sso
							else -> R.string.existing_user_login_continue
						},
					)
				}
				// The avatar is applied in a second update after the text fields; a null result
				// leaves avatarBitmap unchanged.
				loadPersistedAvatar()?.let { avatar ->
					mutableState.update {
						it.copy(avatarBitmap = avatar)
					}
				}
			}

			ExistingUserLoginIntent.Continue -> {
				// Covers a click before Start has finished as well as a user with no stored hint.
				val hint = lastLoginHint ?: run {
					Logger.warn("existing-user: ignore continue click since hint is null")
					return
				}
				val hintKind = hint.method
				// Tracked with the analytics name of the method, e.g. Sso becomes LoginMethod.sso.
				analytics.trackEvent(ExistingUserLoginScreenContinueButton(hintKind.loginMethod().name), null)

				when (hintKind) {
					LastLoginMethod.Password -> {
						// The password path needs no loading state; it only opens email login with
						// the hint's email filled in.
						val destination = EmailLoginDirections().setPrefillEmail(hint.email)
						navigate(destination, hintKind.toString())
					}

					// The fragment runs Google's sign-in and answers with GoogleTokenReceived or
					// AuthFailed.
					LastLoginMethod.Google -> doSingleAction(hintKind.toString()) {
						channel.emit(EventWrapper(ExistingUserLoginEvent.RequestGoogleSignIn))
					}

					// The callbacks here switch isLoading on and off around openSsoLogin, map any
					// error through authUseCase.mapError into handleResult, and store the hint
					// again.
					LastLoginMethod.Sso -> doSingleAction(
						hintKind.toString(),
						onError = { error -> handleResult(authUseCase.mapError(error)) },
						onSuccess = { dataManager.storeLastLoginHint(hint) },
						onStart = { mutableState.update { it.copy(isLoading = true) } },
						onFinish = { mutableState.update { it.copy(isLoading = false) } },
						action = { openSsoLogin(hint) },
					)
				}
			}

			ExistingUserLoginIntent.SwitchAccount -> {
				analytics.trackEvent(WelcomeEvent, null)
				// Leaves the hint untouched and returns the user to the welcome screen.
				navigate(ActionOnlyNavDirections(R.id.to_welcomeFragment), null)
			}

			is ExistingUserLoginIntent.GoogleTokenReceived -> doSingleAction(
				intent.toString(),
				onStart = { mutableState.update { it.copy(isLoading = true) } },
				onFinish = { mutableState.update { it.copy(isLoading = false) } },
				action = { handleResult(authUseCase.login(intent.idToken)) },
			)

			is ExistingUserLoginIntent.AuthFailed -> {
				// A Google sign-in failure goes through the same error mapping as a failed SSO
				// lookup.
				handleResult(authUseCase.mapError(intent.error))
			}

			is ExistingUserLoginIntent.SsoResult -> {
				// Cancelled counts as a failure just like Failed; Completed needs no action in
				// this view model.
				when (intent.result) {
					SsoCustomTabOutcome.Cancelled,
					SsoCustomTabOutcome.Failed,
					-> {
						analytics.trackEvent(SsoError("sso_login_failed"), null)
						reportErrorWithMessage()
					}

					SsoCustomTabOutcome.Completed -> Unit
				}
			}
		}
	}

	/**
	 * Cancelled does nothing; success opens main when isOnboarded is true and onboarding when
	 * false; a failure shows a status error built from generalError and rootCause.
	 */
	fun handleResult(result: AuthResult) {
		when (result) {
			AuthCancelled -> Unit
			is AuthSuccess -> when (result.isOnboarded) {
				true -> navigate(ActionOnlyNavDirections(R.id.action_global_to_main), null)

				false -> navigate(ActionOnlyNavDirections(R.id.action_global_to_onboarding), null)
			}

			is AuthFail -> showErrorMessage(
				message = result.generalError.orEmpty(),
				error = result.rootCause,
				isStatusError = true
			)
		}
	}

	/**
	 * Called from Start; bytes are read on the calling coroutine and only the decode is moved to
	 * dispatcher.default.
	 */
	suspend fun loadPersistedAvatar(): ImageBitmap? {
		// Returns null when nothing is stored. Decoding also yields null for bytes it cannot
		// decode.
		val bytes = avatarFileGateway.readAvatar() ?: return null
		// Decoding the image is heavy, so it runs off the calling thread.
		return withContext(dispatcher.default, LoadPersistedAvatarDecodeLambda(bytes))
	}

	/**
	 * Looks the hint's email up for SSO: an enabled business opens its login page in a custom tab
	 * (its outcome comes back as SsoResult); otherwise the reason is tracked and an error shown.
	 */
	private suspend fun openSsoLogin(hint: LastLoginHint) {
		// Each lookup result ends in exactly one outcome: a custom-tab event for an enabled
		// business, or a tracked SsoError plus an error message.
		when (val sso = ssoUseCase.lookupSso(hint.email)) {
			is SsoState.Enabled -> channel.emit(
				EventWrapper(
					ExistingUserLoginEvent.LaunchSsoCustomTab(
						onboardingAndSsoUseCase.buildSsoLoginUrl(schoolId = sso.businessId, loginHint = hint.email),
					),
				),
			)

			is SsoState.Unavailable -> {
				analytics.trackEvent(SsoError(sso.reason), null)
				reportErrorWithMessage()
			}

			is SsoState.LookupError -> {
				// When the lookup error has no message, the generic failure reason is tracked
				// instead.
				analytics.trackEvent(SsoError(sso.message ?: "sso_login_failed"), null)
				reportErrorWithMessage()
			}
		}
	}

	/** The analytics name of the way the user last signed in. */
	private fun LastLoginMethod.loginMethod(): LoginMethod = when (this) {
		LastLoginMethod.Password -> LoginMethod.email
		LastLoginMethod.Google -> LoginMethod.google
		LastLoginMethod.Sso -> LoginMethod.sso
	}
}
