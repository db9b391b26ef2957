package com.rentavo.presentation.ui.screens

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.domain.exceptions.AuthenticationException
import com.rentavo.domain.screen_recording.ScreenRecordingContext
import com.rentavo.domain.screen_recording.ScreenRecordingManager
import com.rentavo.domain.usecase.ExecuteWhenUserLoggedInScheduler
import com.rentavo.domain.usecase.SsoSessionValidationScheduler
import com.rentavo.presentation.AppLaunchCoordinator
import com.rentavo.presentation.ui.core.BaseViewModel
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.screens.main.TrackSecurityStateAnalyticsUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.sso.CompleteSsoSignInUseCase
import com.rentavo.presentation.ui.sso.SsoSignInError
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.AuthGateway
import unnamed.CreateEvent
import unnamed.DismissSsoError
import unnamed.EventWrapper
import unnamed.IntentHandler
import unnamed.MainEvent
import unnamed.MainIntent
import unnamed.MainUiState
import unnamed.NewIntentReceived
import unnamed.OpenAvatarLab
import unnamed.PauseIntent
import unnamed.PushNotificationTapped
import unnamed.ReloadIntent
import unnamed.ResumeIntent
import unnamed.RetryAfterSsoError
import androidx.navigation.NavDestination
import unnamed.CodeVerifierStore
import unnamed.SsoCallback
import unnamed.SsoCallbackCode
import unnamed.SsoCallbackError
import unnamed.SsoError
import unnamed.SsoLogoutComplete
import unnamed.UserSessionInvalid
import unnamed.asUiFlow
import unnamed.routeName

public class MainViewModel internal constructor(
    private val sessionLaunchCoordinator: AppLaunchCoordinator,
    private val analytics: AnalyticsImpl,
    private val authGateway: AuthGateway,
    private val appLaunchCoordinator: AppLaunchCoordinator,
    private val languagesManager: AppLanguagesManager,
    private val screenRecording: ScreenRecordingManager,
    private val sessionUseCase: ExecuteWhenUserLoggedInScheduler,
    internal val trackSecurityStateAnalytics: TrackSecurityStateAnalyticsUseCase,
    internal val completeSsoSignInUseCase: CompleteSsoSignInUseCase,
    private val codeVerifierStore: CodeVerifierStore,
    private val sessionSyncUseCase: SsoSessionValidationScheduler,
) : BaseViewModel(), IntentHandler<MainIntent> {
    /**
     * True until the first ResumeIntent. That first resume only clears it, while later resumes
     * also refresh and run the foreground security check.
     */
    private var initialIntentPending = true
    /**
     * ssoError, the fourth value here, starts as null and is the only field this class changes
     * directly through copy().
     */
    internal val state = MutableStateFlow(MainUiState("", false, false, null))
    public val uiState: StateFlow<MainUiState> = state.asStateFlow()
    /**
     * replay = 1 hands the most recent event to a collector that subscribes after it was emitted,
     * such as a screen recreated after UserSessionInvalid.
     */
    private val events = MutableSharedFlow<EventWrapper<MainEvent>>(replay = 1)
    public val eventFlow = events.asSharedFlow()

    suspend fun emitEvent(event: MainEvent) {
        events.emit(EventWrapper(event))
    }

    /**
     * Only the first destination in the list is used, and an empty list returns before
     * activateUserSession is called.
     */
    suspend fun syncUserSession(users: List<NavDestination>) {
        AppLogger.debug("Current destinations: ${users.map { it.routeName() }}")

        val user = users.firstOrNull() ?: return

        val screenName = user.routeName()
        AppLogger.debug("App foregrounded on: $screenName")

        val result = sessionLaunchCoordinator.activateUserSession(screenName)
        val exception = result.exceptionOrNull()
        // A UserNotFoundException is the one failure kept out of the error log. Neither it nor any
        // other failure emits an event.
        if (exception != null && exception !is AuthenticationException.UserNotFoundException) {
            AppLogger.error(exception)
        }
        // Only success(false) emits UserSessionInvalid. success(true) and any failure leave the
        // session alone.
        if (result.isSuccess) {
            val isSupported = result.getOrThrow()
            if (!isSupported) {
                emitEvent(UserSessionInvalid)
            }
        }
    }

    suspend fun trackPushNotification(
        appStatus: AnalyticsEvent.AppStatus,
        intent: Intent
    ) {
        // If the login data can't be read, the error is logged and no analytics event is sent,
        // because the event needs loginData.userId.
        val result = authGateway.getLoginData()
        val exception = result.exceptionOrNull()
        if (exception != null) {
            AppLogger.error(exception)
        }
        if (result.isSuccess) {
            val loginData = result.getOrThrow()
            val analyticsEvent = PushNotificationTapped(appStatus, loginData.userId)
            val extras = intent.extras
            // Copies every non-null extra into an insertion-ordered map. Null values are dropped,
            // and an intent without extras sends null instead of an empty map.
            val map: MutableMap<String, Any>? = if (extras != null) {
                val params = LinkedHashMap<String, Any>()
                for (key in extras.keySet()) {
                    val value = extras.get(key)
                    if (value != null) params[key] = value
                }
                params
            } else null
            analytics.trackEvent(analyticsEvent, map)
        }
    }

    override fun onIntent(intent: MainIntent) {
        AppLogger.info("intent [main]: $intent")

        when (intent) {
            // The security state is reported once at the app's start (onStartupSecurityCheck).
            CreateEvent -> {
                viewModelScope.launch { onStartupSecurityCheck() }
            }

            ReloadIntent -> {
                launchAction { refresh() }
            }

            is ResumeIntent -> {
                // The destinations are captured now, and syncUserSession runs whenever the
                // scheduler executes the block.
                sessionUseCase.schedule { syncUserSession(intent.destinations) }
                screenRecording.startRecording(
                    context = ScreenRecordingContext.ALL,
                    resume = true
                )
                if (initialIntentPending) {
                    initialIntentPending = false
                } else {
                    launchAction { refresh() }
                    // Back in the foreground (the first resume is the start, reported on CreateEvent).
                    viewModelScope.launch { onForegroundSecurityCheck() }
                }
                // Runs on every resume, including the first. The callback only launches a
                // coroutine, so the event is emitted asynchronously on viewModelScope.
                sessionSyncUseCase.start(viewModelScope) { viewModelScope.launch { emitEvent(UserSessionInvalid) } }
            }

            PauseIntent -> {
                // Cancels the validation job started on resume and clears the reference, so the
                // cancelled job is no longer held.
                val sessionSyncUseCase = sessionSyncUseCase
                val job = sessionSyncUseCase.job
                job?.cancel(null)
                sessionSyncUseCase.job = null
            }

            is NewIntentReceived -> {
                val newIntent = intent.intent
                val appStatus = intent.appStatus
                val data = newIntent.data
                if (data != null && data.scheme?.lowercase() == "rentavo" && data.host?.lowercase() == "avatar-lab") {
                    if (appStatus != AnalyticsEvent.AppStatus.launched) {
                        viewModelScope.launch { emitEvent(OpenAvatarLab) }
                        return
                    }
                    return
                }

                val dataString = newIntent.dataString
                // runCatching turns a malformed URI or a bad percent-escape into null, so such an
                // intent falls through to the push-notification check.
                val loginResult: SsoCallback? = if (dataString != null && !dataString.isBlank()) {
                    runCatching {
                        val uri = URI(dataString.trim())
                        if (uri.scheme?.lowercase() != "rentavo" || uri.host?.lowercase() != "auth") {
                            null
                        } else {
                            // The path must match exactly and is case-sensitive, so "/Complete" or
                            // "/complete/" yields null.
                            when (uri.path) {
                                "/logout-complete" -> SsoLogoutComplete
                                "/complete" -> {
                                    // The SSO callback parameters arrive in the URI fragment
                                    val fragment = uri.rawFragment
                                    // Example: "code=abc%2F1&state=x" gives {code=abc/1, state=x}.
                                    // Empty segments such as "&&" are dropped, a segment without
                                    // "=" maps to an empty value, and with a repeated key the last
                                    // one wins.
                                    val pairs = (fragment ?: "")
                                        .split("&")
                                        .filter { it.length > 0 }
                                        .associate {
                                            // Only values are decoded (URLDecoder also turns '+'
                                            // into a space). Keys keep their raw form.
                                            it.substringBefore("=") to URLDecoder.decode(
                                                it.substringAfter("=", ""),
                                                StandardCharsets.UTF_8.name()
                                            )
                                        }

                                    // A blank code or error counts as missing, and when both are
                                    // present the code wins.
                                    val code = pairs["code"]?.takeIf { !it.isBlank() }
                                    val error = pairs["error"]?.takeIf { !it.isBlank() }
                                    when {
                                        code != null -> SsoCallbackCode(code)
                                        error != null -> SsoCallbackError(error)
                                        else -> null
                                    }
                                }

                                else -> null
                            }
                        }
                    }.getOrNull()
                } else null

                when (loginResult) {
                    is SsoCallbackCode -> {
                        val code = loginResult.code
                        // onStart clears any earlier SSO error before the sign-in runs, and a
                        // failure's message goes through setSsoError, which is empty when the
                        // message is null.
                        doSingleAction(
                            "sso_sign_in",
                            onStart = { beginSsoSignIn(); state.update { it.copy(ssoError = null) } },
                            onError = { error -> setSsoError(error.message.orEmpty()) },
                            // The loading overlay shows while the sign-in runs.
                            onFinish = { endSsoSignIn() },
                        ) {
                            // The use case answers with its result: a success leaves the start
                            // screens, a failure shows its message (completeSsoSignIn).
                            completeSsoSignIn(code)
                        }
                    }

                    is SsoCallbackError -> {
                        // On an error callback the stored code verifier is cleared while the
                        // store's lock is held, then the error is shown.
                        synchronized(codeVerifierStore) {
                            codeVerifierStore.codeVerifier = null
                        }
                        setSsoError(loginResult.error)
                    }

                    SsoLogoutComplete -> {
                        AppLogger.debug("SSO logout: cookie-clear tab returned")
                    }

                    // Covers every intent without an SSO result: no data, a different scheme or
                    // host, an unknown path, a fragment with neither code nor error, or a parse
                    // failure.
                    null -> {
                        // Push tracking is scheduled only when the "push_notification" extra is
                        // true. A missing extra counts as false.
                        if (newIntent.getBooleanExtra("push_notification", false)) {
                            sessionUseCase.schedule { trackPushNotification(appStatus, newIntent) }
                        }
                    }
                }
            }
            DismissSsoError -> {
                state.update { it.copy(ssoError = null) }
            }
            RetryAfterSsoError -> {
                // Clears the dialog and then emits UserSessionInvalid, the same event used when
                // the session stops being valid.
                state.update { it.copy(ssoError = null) }
                viewModelScope.launch { emitEvent(UserSessionInvalid) }
            }
        }
    }

    /** The locale and whether the app must be updated, read again into the UI state. */
    private suspend fun refresh() {
        setLocale(languagesManager.readAppLanguage())
        // Takes only the first value of the force-update flow, and false if the flow completes
        // without one.
        setForceUpdateVisible(appLaunchCoordinator.observeForceUpdate().firstOrNull() ?: false)
    }

    fun setSsoError(message: String) {
        // The raw message goes to analytics first, and then SsoSignInError.from(message) becomes
        // the state's ssoError.
        analytics.trackEvent(SsoError(message), null)
        state.update { it.copy(ssoError = SsoSignInError.from(message)) }
    }

    init {
        // Each non-null language value and each force-update value is turned into ReloadIntent,
        // which launches refresh(). A change therefore rereads both the locale and the
        // force-update flag.
        languagesManager.dataManager.observeLanguage()
            .filterNotNull()
            .asUiFlow()
            .onEach { onIntent(ReloadIntent) }
            .launchIn(viewModelScope)
        appLaunchCoordinator.observeForceUpdate()
            .asUiFlow()
            .onEach { onIntent(ReloadIntent) }
            .launchIn(viewModelScope)
    }
}
