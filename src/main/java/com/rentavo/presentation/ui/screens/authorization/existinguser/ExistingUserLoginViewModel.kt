package com.rentavo.presentation.ui.screens.authorization.existinguser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.LastLoginMethod
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.SsoUseCase
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.authorization.signup.AuthUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.ActionDirections
import unnamed.AuthCancelled
import unnamed.AuthFail
import unnamed.AuthResult
import unnamed.AuthSuccess
import unnamed.AvatarRepository
import unnamed.ChatConfig
import unnamed.EmailLoginDirections
import unnamed.ExistingUserLoginIntent
import unnamed.ExistingUserLoginScreenContinueButton
import unnamed.ExistingUserLoginUiState
import unnamed.LastLoginHint
import unnamed.Logger
import unnamed.NavigationEvent
import unnamed.SsoCustomTabOutcome
import unnamed.SsoError
import unnamed.WelcomeEvent

class ExistingUserLoginViewModel(
	private val dataManager: AppDataStore,
	private val analytics: AnalyticsImpl,
	private val signUpNavigator: AuthUseCase,
	private val authUseCase: SsoUseCase,
	private val loginUseCase: OnboardingAndSsoUseCase,
	private val avatarRepository: AvatarRepository,
	private val dispatcher: ChatConfig,
) : NavDirectionsViewModelImpl() {

	/**
	 * Set only by Start. Continue is ignored until this is non-null.
	 */
	private var lastLoginHint: LastLoginHint? = null

	private val mutableState = MutableStateFlow(
		ExistingUserLoginUiState(null, null, null, null, R.string.existing_user_login_continue, false)
	)
	val state = mutableState.asStateFlow()

	/**
	 * With replay of one, the latest event reaches a collector that subscribes after it was
	 * emitted, and every new collector gets it again.
	 */
	private val channel = MutableSharedFlow<NavigationEvent>(replay = 1)
	val navigationEvents2 = channel.asSharedFlow()

	fun onIntent(intent: ExistingUserLoginIntent) {
		Logger.info("intent [existing-user-login]: $intent")

		when (intent) {
			ExistingUserLoginIntent.Start -> doSingleAction(intent.toString()) {
				val hint = dataManager.lastLoginHint()
				lastLoginHint = hint
				// Runs even when no hint is stored, leaving the email null.
				mutableState.update { state -> state.copy(email = hint?.email) }
				// Updates the avatar only when bytes exist and decode; otherwise the current
				// avatar stays.
				loadPersistedAvatar()?.let { avatar ->
					mutableState.update {
						it.copy(avatar = avatar)
					}
				}
			}

			ExistingUserLoginIntent.Continue -> {
				val hint = lastLoginHint ?: run {
					Logger.warn("existing-user: ignore continue click since hint is null")
					return
				}
				val hintKind = hint.method
				// Tracked before dispatch, so every method is counted, including clicks that end
				// in an error.
				analytics.trackEvent(ExistingUserLoginScreenContinueButton(hintKind.kind), null)

				when (hintKind) {
					LastLoginMethod.Email -> {
						val destination = EmailLoginDirections().setPrefillEmail(hint.email)
						navigate(destination, hintKind.toString())
					}

					LastLoginMethod.Google -> doSingleAction(hintKind.toString()) {
						loginUseCase.requestGoogleSignIn()
					}

					// The hint is saved again only after a successful sign-in. The loading flag is
					// set at the start and cleared at the end.
					LastLoginMethod.Apple -> doSingleAction(
						hintKind.toString(),
						onError = { error -> handleResult(signUpNavigator.mapError(error)) },
						onSuccess = { dataManager.saveLastLoginHint(hint) },
						onStart = { mutableState.update { it.copy(isLoading = true) } },
						onFinish = { mutableState.update { it.copy(isLoading = false) } },
						action = { handleResult(authUseCase.signInWithSso(hint.method)) },
					)
				}
			}

			ExistingUserLoginIntent.SwitchAccount -> {
				analytics.trackEvent(WelcomeEvent, null)
				navigate(ActionDirections(R.id.to_welcomeFragment), null)
			}

			is ExistingUserLoginIntent.GoogleTokenReceived -> doSingleAction(
				intent.toString(),
				onStart = { mutableState.update { it.copy(isLoading = true) } },
				onFinish = { mutableState.update { it.copy(isLoading = false) } },
				action = { handleResult(authUseCase.signInWithGoogle(intent.idToken)) },
			)

			is ExistingUserLoginIntent.AuthFailed -> {
				handleResult(signUpNavigator.mapError(intent.error))
			}

			is ExistingUserLoginIntent.SsoResult -> {
				when (intent.result) {
					// A cancelled tab is treated like a failure: both are tracked and shown as an
					// error.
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

	fun handleResult(result: AuthResult) {
		when (result) {
			// A cancelled sign-in stays on this screen without a message.
			AuthCancelled -> Unit
			is AuthSuccess -> when (result.isOnboarded) {
				true -> navigate(ActionDirections(R.id.action_global_to_main), null)

				false -> navigate(ActionDirections(R.id.action_global_to_onboarding), null)
			}

			is AuthFail -> showErrorMessage(
				message = result.generalError.orEmpty(),
				cause = result.rootCause,
				reportError = true
			)
		}
	}

	suspend fun loadPersistedAvatar(): Bitmap? {
		// Returns null when nothing is stored. decodeByteArray also yields null for bytes it
		// cannot decode.
		val bytes = avatarRepository.readAvatar() ?: return null
		// Decoding the image is heavy, so it runs off the calling thread.
		return withContext(dispatcher.default) {
			BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
		}
	}
}
