package com.rentavo.data.gateway.authentication

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.usecase.LastLoginHintUseCase
import com.rentavo.domain.usecase.StoreLastLoginHintUseCase
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.AuthGateway
import unnamed.AuthState
import unnamed.AvatarGateway
import unnamed.ChatConfig
import unnamed.ConfigHolder
import unnamed.DeviceInfo
import unnamed.GoogleSignInConfig
import unnamed.LastLoginHint
import unnamed.Logger
import unnamed.LoginData
import unnamed.OnboardingInfoEntity
import unnamed.RegisterEvent
import unnamed.StudentApi2
import unnamed.UserConfiguration
import unnamed.UserProfileStore
import kotlin.coroutines.coroutineContext

class AuthRepositoryImpl(
    val ioDispatcher: GoogleSignInConfig,
    val analytics: AnalyticsImpl,
    val userDataManager: AppDataStore,
    val sessionStore: DeviceInfo,
    val configRepository: StudentApi2,
    val onboardingRepository: OnboardingPreloader,
    val remoteGateway: LoginDataProvider,
    val preferencesRepository: ConcurrentCacheImpl,
    val userProfileStore: UserProfileStore,
    val featureToggles: ConfigHolder,
    val authStateHolder: AuthStateHolder,
    val useCase: StoreLastLoginHintUseCase,
    val sessionUseCase: LastLoginHintUseCase,
    val avatarGateway: AvatarGateway,
    val retryHelper: RunRequest,
    val configStore: ChatConfig
) : AuthGateway {

    suspend fun <T> authenticate(
        loginMethod: AnalyticsEvent.LoginMethod,
        authCall: suspend () -> T
    ): Result<T> {
        var previousHint: Result<LastLoginHint?>? = null
        var loginSucceeded = false
        try {
            // previousHint is re-read on every attempt, so it holds the hint from before the last
            // try. loginSucceeded flips only after authCall returns, so a throwing call leaves it
            // false.
            val result = retryHelper(0, { "authenticate" }) {
                previousHint = runCatching { userDataManager.getLastLoginHint() }
                authCall().also { loginSucceeded = true }
            }
            // On a failed login, put back the hint read before the attempt. NonCancellable lets
            // the restore finish even if the caller was cancelled during the login.
            if (result.isFailure) {
                withContext(NonCancellable) {
                    // If authCall itself returned, it did not cause the failure, so the hint is
                    // left as it is.
                    if (!loginSucceeded) previousHint?.let { restorePreLoginHint(it) }
                }
            }
            return result
        } finally {
            // Runs on both the success and the failure path once the login call went through
            if (loginSucceeded) {
                // NonCancellable keeps the avatar refresh running even when this block is reached
                // through cancellation. Its own errors are logged inside refreshAvatarFile and
                // never replace the login result.
                withContext(NonCancellable) {
                    getLoginData().onSuccess { refreshAvatarFile(previousHint?.getOrNull(), it.email) }
                }
            }
        }
    }

    suspend fun clearUserSessionData() {
        Logger.debug("Clearing user data for anonymous...")
        // An empty set keeps no keys, so every cached preference entry is dropped.
        preferencesRepository.retainKeys(emptySet())
        userDataManager.setSubmissionFlag(false)
        userDataManager.clearLoginData()
        userDataManager.clearUserConfiguration()
        userDataManager.clearOnboardingInfo()
        userDataManager.clearUserProfile()
        userDataManager.clearPreferences()
        userDataManager.clearProgress()
        userDataManager.clearCache()
        Logger.debug("⚠\uFE0F User data cleared")
    }

    override suspend fun login(username: String, password: String): Result<LoginData> =
        authenticate(AnalyticsEvent.LoginMethod.email) {
            remoteGateway.getLoginData(false).getOrThrow()
        }

    override suspend fun loginWithGoogle(idToken: String): Result<LoginData> =
        authenticate(AnalyticsEvent.LoginMethod.google) {
            remoteGateway.getLoginData(false).getOrThrow()
        }

    override suspend fun loginWithSso(customToken: String): Result<LoginData> =
        authenticate(AnalyticsEvent.LoginMethod.sso) {
            remoteGateway.getLoginData(false).getOrThrow()
        }

    override suspend fun signUp(username: String, password: String): Result<LoginData> =
        authenticate(AnalyticsEvent.LoginMethod.email) {
            remoteGateway.getLoginData(false).getOrThrow()
        }

    override suspend fun getLoginData(): Result<LoginData> = remoteGateway.getLoginData(false)

    override suspend fun logout(manual: Boolean): Result<Unit> =
        retryHelper(1, { "logout(manual=$manual)" }) {
            useCase()
        }

    override suspend fun fetchOnboardingInfo(): Result<OnboardingInfoEntity> =
        onboardingRepository.fetchOnboardingInfo()

    override suspend fun resetPassword(email: String): Result<Unit> =
        retryHelper(1, { "resetPassword" }) {
            sessionUseCase(email)
        }

    override suspend fun isLoggedIn(): Boolean {
        Logger.debug("[isLoggedIn] ⚠\uFE0F Checking if user is logged in...")

        // In emulator mode, a SignedOut state counts only when FirebaseAuth also has no current
        // user. Otherwise the check goes on to the login data below.
        if (featureToggles.isEmulatorMode()) {
            val authState = authStateHolder.awaitAuthResolved()
            if (authState is AuthState.SignedOut) {
                if (FirebaseAuth.getInstance().currentUser == null) {
                    Logger.debug("[isLoggedIn] return not-logged: authStateFlow resolved to SignedOut")
                    return false
                }
                Logger.warn("[isLoggedIn] authStateFlow says SignedOut but currentUser is present; trusting currentUser")
            }
        }

        val user = remoteGateway.getLoginData(false).getOrElse {
            Logger.error(it, "[isLoggedIn] return user isn't logged due to error")
            return false
        }

        Logger.debug("[isLoggedIn] User is logged: $user")
        // Only an exact true skips the configuration check; false and null fall through.
        if (userDataManager.getSubmissionFlag() == true) {
            Logger.debug("[isLoggedIn] return user-logged cuz submission flag is set")
            return true
        } else Logger.debug("[isLoggedIn] User is logged without submission flag")
        // With no stored configuration, the user is submitted to the backend here. If that submit
        // fails, the user counts as logged out.
        val userConfig = userDataManager.getUserConfiguration()
            ?: submitUserToBackend(user).getOrElse {
                Logger.debug("[isLoggedIn] return user isn't logged cuz user config doesn't exist")
                return false
            }
        Logger.debug("[isLoggedIn] User is logged without submission flag but with user config")
        // A configuration saved for a different userId does not count as logged in, e.g. config
        // userId "a" with login userId "b" returns false.
        val isLockedForUser = userConfig.userId == user.userId
        if (isLockedForUser) Logger.debug("[isLoggedIn] return user-logged cuz user config is correct")
        else Logger.debug("[isLoggedIn] return user isn't logged cuz user config is incorrect")
        return isLockedForUser
    }

    suspend fun submitUserToBackend(loginData: LoginData): Result<UserConfiguration> {
        val result = retryHelper(label = { "submitUserToBackend" }) {
            configRepository.submitUser(loginData)
        }
        result.onFailure { Logger.error(it, "Failed to submit user data to backend") }
        return result
    }

    suspend fun trackFirstLoginSuccess(loginMethod: AnalyticsEvent.LoginMethod, loginData: LoginData, onboardingInfo: OnboardingInfoEntity) {
        val alreadySubmitted = userDataManager.isFirstLoginTracked()
        // A null tracked flag counts as not yet tracked, but descriptor must be exactly false.
        // Nothing here records that the event was sent.
        if (alreadySubmitted != true && onboardingInfo.descriptor == false) {
            analytics.track(RegisterEvent(loginMethod, loginData.email), null)
        }
    }

    suspend fun restorePreLoginHint(previousHint: Result<LastLoginHint?>) {
        // If the earlier read failed, the pre-login state is unknown, so nothing is written.
        val hint = previousHint.getOrElse {
            Logger.error(it, "existing-user: skipping hint restore - previous hint snapshot read failed")
            return
        }
        val result = try {
            // A null snapshot means there was no hint before the login, so any hint written during
            // the attempt is cleared.
            if (hint != null) userDataManager.setLastLoginHint(hint) else userDataManager.clearLastLoginHint()
            Result.success(Unit)
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled meanwhile
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        result.onFailure {
            Logger.error(it, "existing-user: failed restoring last-login hint after failed login")
        }
    }

    suspend fun refreshAvatarFile(previousHint: LastLoginHint?, email: String) {
        val result = try {
            // A null previous hint also counts as a different account, so a cached avatar from an
            // earlier user is always cleared then.
            if (previousHint?.email != email) {
                avatarGateway.clearAvatar()
            }
            val hint = userDataManager.getLastLoginHint()
            // Caching happens only for a hint that belongs to the same email and has a non-blank
            // photo URL. Failures are logged and not returned to the caller.
            if (hint != null && hint.email == email) {
                val url = hint.photoUrl
                if (!url.isNullOrBlank()) {
                    avatarGateway.cacheAvatar(url)
                } else {
                    Logger.warn("existing-user: stored hint has no avatar URL, skipping avatar download")
                }
            } else {
                Logger.warn("existing-user: stored hint is not for the logged-in account, skipping avatar caching")
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled meanwhile
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        result.onFailure { Logger.error(it, "existing-user: failed caching avatar after login") }
    }
}
