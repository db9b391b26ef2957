package com.rentavo.presentation.ui.screens.onboarding.welcome

import android.content.res.Resources
import com.google.android.gms.common.api.ApiException
import com.rentavo.analytics.AnalyticsEvent.SignInError.SocialType
import com.rentavo.analytics.AnalyticsEvent.SignUpScreenButton.SignUpMethod
import com.rentavo.analytics.AnalyticsEvent.WelcomeScreen.WelcomeScreenType
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.media.playback.RepeatMode
import com.rentavo.media.playback.impl.MediaLoader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.ActionDirections
import unnamed.AgreementClicked
import unnamed.AppLogger
import unnamed.AppPreferences
import unnamed.AppScope
import unnamed.CreateAccountButtonClickedIntent
import unnamed.DeviceDarkModePreference
import unnamed.GoogleSignInRequested
import unnamed.HideKeyboard
import unnamed.LoginByGoogleAccount
import unnamed.MediaItem
import unnamed.OnSignInClicked
import unnamed.OnSignInEmailClicked
import unnamed.OnSignUpClicked
import unnamed.OnSkipClickedIntent
import unnamed.RawMediaSource
import unnamed.SessionConfig
import unnamed.SignInError
import unnamed.SignInHandler
import unnamed.SignInRequested
import unnamed.SignUpScreen
import unnamed.SignUpScreenButton
import unnamed.ToOnboardingHomeFragmentArgs
import unnamed.ToSignUpFragment
import unnamed.ToSsoMethodSelectionFragmentArgs
import unnamed.UiEvent
import unnamed.WelcomeScreenEvent
import unnamed.WelcomeUiState
import unnamed.isDarkModeOn
import unnamed.isGooglePlayServicesAvailable
import unnamed.toErrorMessage
import unnamed.toSignInErrorEvent

/**
 * Onboarding welcome screen. Sign-in calls such as signIn and signInWithToken come from
 * authRepository through interface delegation.
 */
class WelcomeViewModel(
    private val scope: AppScope,
    private val analytics: AnalyticsImpl,
    authRepository: SignInHandler,
    private val preferences: AppPreferences,
    mediaLoader: MediaLoader,
    player: PlaybackSessionManager,
    private val resources: Resources,
) : NavDirectionsViewModelImpl(), SignInHandler by authRepository {

    /**
     * One playback session per view model, played once with no repeat. releasePlayer must release
     * it.
     */
    private val mediaSession = player.createSession(
        SessionConfig(
            MediaItem(mediaLoader.load(RawMediaSource(R.raw.onboarding_v2_final_final))),
            repeatMode = RepeatMode.None,
        ),
    )

    private val _uiState = MutableStateFlow(WelcomeUiState(player = mediaSession))
    val uiStateFlow: StateFlow<WelcomeUiState> = _uiState.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent event.
     */
    private val navigationEvents = MutableSharedFlow<UiEvent>(replay = 1)
    val navigationEventFlow: SharedFlow<UiEvent> = navigationEvents.asSharedFlow()

    init {
        launchSingleAction {
            // Resumes the video at the position saved by trackSignUpScreenShown, so reopening the
            // screen continues instead of restarting.
            val progress = preferences.onboardingVideoProgress.get()

            mediaSession.seekTo(progress)
        }
    }

    fun handleSignInError(error: Throwable) {
        // 12501: the user closed the Google sign-in dialog
        if (error is ApiException && error.statusCode == 12501) {
            // A cancellation is only logged. It shows no message and sends no analytics event.
            AppLogger.logE("User cancelled Google login")
            return
        }
        // Any other failure shows an error and is tracked with the firebase_signin social type.
        showErrorMessage(error.toErrorMessage(resources), error, true)
        analytics.trackEvent(error.toSignInErrorEvent(SocialType.firebase_signin))
    }

    fun onIntent(intent: UiEvent) {
        AppLogger.logD("intent [welcome]: $intent")

        when (intent) {
            OnSkipClickedIntent -> {
                analytics.trackEvent(WelcomeScreenEvent(WelcomeScreenType.video_gallery))
            }

            OnSignUpClicked -> {
                // HideKeyboard resets this flag to false.
                _uiState.update { it.copy(isKeyboardShownState = true) }
                analytics.trackEvent(WelcomeScreenEvent(WelcomeScreenType.video_signup))
                // Despite its name, this stores the current video position so the next init can
                // seek to it.
                trackSignUpScreenShown()
            }

            HideKeyboard -> {
                _uiState.update { it.copy(isKeyboardShownState = false) }
                analytics.trackEvent(WelcomeScreenEvent(WelcomeScreenType.video_gallery))
            }

            GoogleSignInRequested -> {
                doSingleAction(intent.toString(), onError = ::showError) { activity ->
                    signIn(
                        googleClientId = resources.getString(R.string.default_web_client_id),
                        force = false,
                        activity = activity,
                        onSignedIn = {
                            analytics.trackEvent(LoginByGoogleAccount)
                            val dm = DeviceDarkModePreference.dark.takeIf {
                                resources.configuration.isDarkModeOn
                            } ?: DeviceDarkModePreference.light
                            analytics.setDeviceDarkMode(dm)
                            navigate(
                                ToOnboardingHomeFragmentArgs(dm.name),
                            )
                        },
                        onError = {},
                    )
                }
            }

            is SignInRequested -> {
                // On success, email sign-in takes the same dark-mode and navigation path as Google
                // sign-in.
                doSingleAction(
                    actionKey = intent.toString(),
                    onSuccess = {
                        val dm = DeviceDarkModePreference.dark.takeIf {
                            resources.configuration.isDarkModeOn
                        } ?: DeviceDarkModePreference.light
                        analytics.setDeviceDarkMode(dm)
                        navigate(
                            ToOnboardingHomeFragmentArgs(dm.name),
                        )
                    },
                    onFinally = {},
                ) { scope.signIn(intent.email, intent.password) }
            }

            is SignInError -> {
                handleSignInError(intent.error)
            }

            // Both events are tracked before leaving the screen.
            CreateAccountButtonClickedIntent -> {
                analytics.trackEvent(SignUpScreenButton)
                analytics.trackEvent(SignUpScreen(SignUpMethod.email))

                navigate(
                    ToSignUpFragment(),
                )
            }

            // This opens SSO method selection in the Signup context and records the sso method.
            OnSignInEmailClicked -> {
                analytics.trackEvent(SignUpScreen(SignUpMethod.sso))
                navigate(
                    ToSsoMethodSelectionFragmentArgs(SsoFlowContext.Signup),
                )
            }

            OnSignInClicked -> {
                navigate(
                    ActionDirections(R.id.navLoginGraph),
                )
            }

            is AgreementClicked -> {
                doSingleAction(intent.toString(), onError = ::showError) { activity ->
                    if (!activity.isGooglePlayServicesAvailable()) {
                        navigate(
                            ToOnboardingHomeFragmentArgs(
                                DeviceDarkModePreference.light.name,
                            ),
                        )
                    } else {
                        signInWithToken(intent.codeJwt, activity)
                        navigate(
                            ToOnboardingHomeFragmentArgs(
                                DeviceDarkModePreference.light.name,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Persists the playback position from mediaSession.currentDuration.
     */
    private fun trackSignUpScreenShown() {
        launchSingleAction {
            preferences.onboardingVideoProgress.set(mediaSession.currentDuration)
        }
    }

    /**
     * After this the session must not be used, including the progress read in
     * trackSignUpScreenShown.
     */
    override fun releasePlayer() {
        mediaSession.release()
    }
}
