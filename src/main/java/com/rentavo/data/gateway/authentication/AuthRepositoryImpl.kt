package com.rentavo.data.gateway.authentication

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.LastLoginHintUseCase
import com.rentavo.domain.usecase.StoreLastLoginHintUseCase
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.DeviceInfo
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.data.gateway.AvatarFileGatewayImpl
import kotlinx.coroutines.tasks.await
import unnamed.AuthRepository
import unnamed.ChatConfig
import unnamed.TextMasking
import unnamed.GoogleSignInConfig
import unnamed.LastLoginHint
import unnamed.Logger
import unnamed.LoginData
import unnamed.LoginRequest
import unnamed.LogoutStartEvent
import unnamed.LogoutStartNotByUserEvent
import unnamed.LogoutSuccess
import unnamed.OnboardingInfoEntity
import unnamed.ResetPasswordRequest
import unnamed.SignedIn
import unnamed.SignedOut
import unnamed.StudentApi2
import unnamed.UserConfiguration
import unnamed.UserLoginEvent
import unnamed.DateFormats.currentDateTime
import unnamed.mergeWithDefaults

internal class AuthRepositoryImpl(
    private val remoteGateway: LoginDataProvider,
    private val userDataManager: AppDataStore,
    private val avatarGateway: AvatarFileGatewayImpl,
    private val sessionUseCase: LastLoginHintUseCase,
    private val useCase: StoreLastLoginHintUseCase,
    private val analytics: AnalyticsImpl,
    private val configStore: ChatConfig,
    private val authStateHolder: AuthStateHolder,
    private val onboardingRepository: OnboardingPreloader,
    private val googleSignInConfig: GoogleSignInConfig,
    private val studentApi: StudentApi2,
    private val deviceInfo: DeviceInfo,
    private val featureToggles: IAuthStateObservingFeature,
) : AuthRepository {

    /**
     * Runs [block] on the IO dispatcher with Firebase failures mapped to authentication errors,
     * returned as a failed Result; cancellation is rethrown.
     */
    private suspend fun <T> ChatConfig.runAuthBlock(block: suspend () -> T): Result<T> = try {
        Result.success(runAuthBlock(this, block))
    } catch (t: Throwable) {
        coroutineContext.ensureActive()
        Result.failure(t)
    }

    override suspend fun login(
        email: String,
        password: String,
    ) = configStore.runAuthBlock {
        Logger.debug("⚠️ Logging in with email: ${TextMasking.mask(14, email)}")
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signInWithEmailAndPassword(email, password).await()
    }

    override suspend fun loginWithGoogle(googleToken: String) = configStore.runAuthBlock {
        Logger.debug("⚠️ Logging in with Google token")
        // No access token is passed; the Google token is used as the ID token.
        val credential = GoogleAuthProvider.getCredential(googleToken, null)
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signInWithCredential(credential).await()
    }

    override suspend fun loginWithSso(customToken: String) = configStore.runAuthBlock {
        Logger.debug("⚠️ Logging in with SSO custom token")
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signInWithCustomToken(customToken).await()
    }

    override suspend fun logout(keepLoggedIn: Boolean) = configStore.runAuthBlock {
        analytics.trackEvent(
            if (keepLoggedIn) LogoutStartNotByUserEvent.INSTANCE else LogoutStartEvent,
            null,
        )

        val isUseAuthStateTrackerActive = featureToggles.isEnabled()

        // Only sign out when there is a session to sign out of.
        val shouldCallLogout = if (isUseAuthStateTrackerActive) {
            when (authStateHolder.authState.value) {
                is SignedIn -> true
                is SignedOut -> FirebaseAuth.getInstance().currentUser != null
                else -> false
            }
        } else {
            FirebaseAuth.getInstance().currentUser != null
        }

        if (shouldCallLogout) {
            Logger.debug("⚠️ Log out from Firebase and GoogleSignInClient...")
            // This Result is not checked, so the hint refresh and local clearing below still run
            // if sign-out fails.
            configStore.runAuthBlock {
                FirebaseAuth.getInstance().signOut()
                val context = googleSignInConfig.context
                val googleSignInOptions = googleSignInConfig.signInOptions
                GoogleSignIn.getClient(context, googleSignInOptions).signOut().await()
            }
            analytics.trackEvent(LogoutSuccess.INSTANCE, null)
        }

        try {
            sessionUseCase()
        } catch (t: Throwable) {
            // Catching Throwable also catches cancellation, so this rethrows it before logging.
            coroutineContext.ensureActive()
            Logger.warn(t, "existing-user: failed refreshing last-login hint on logout")
        }
        // Runs whether or not a sign-out happened, so local user data is always cleared.
        clearUserSessionData()
    }

    override suspend fun signUp(email: String, password: String) = configStore.runAuthBlock {
        Logger.debug("⚠️ Signing up with email: ${TextMasking.mask(14, email)}")
        val auth = FirebaseAuth.getInstance()
        val task = auth.createUserWithEmailAndPassword(email, password)
        task.await()
    }

    /**
     * Suspends until the auth state flow emits its first value.
     */
    override suspend fun isLoggedIn() = authStateHolder.authState.first() is SignedIn

    override suspend fun resetPassword(email: String) = configStore.runAuthBlock {
        studentApi.resetPassword(ResetPasswordRequest(email))
    }

    /**
     * refresh = false may return cached login data.
     */
    override suspend fun getLoginData() = remoteGateway.get(forceRefresh = false)

    override suspend fun restorePreLoginHint(cachedHint: Result<LastLoginHint?>) {
        // A hint read before sign-in is written back; none read means none stored. A failed read
        // leaves the store as it is.
        cachedHint.onSuccess { hint ->
            if (hint != null) userDataManager.storeLastLoginHint(hint) else userDataManager.clearLastLoginHint()
        }
    }

    override suspend fun authenticate(
        method: AnalyticsEvent.LoginMethod,
        onFirebaseReady: suspend () -> Unit,
    ): Result<Boolean> {
        // Stays success(null) if the block fails before the hint is read, so restoring writes no
        // hint.
        var providerDataForHints: Result<LastLoginHint?> = Result.success(null)
        var authSucceeded = false

        try {
            val result = configStore.runAuthBlock {
                // Capture the last-login hint before anything else.
                providerDataForHints = try {
                    Result.success(userDataManager.getLastLoginHint())
                } catch (t: Throwable) {
                    // Rethrows cancellation that the Throwable catch would otherwise absorb; any
                    // other error is kept as the result.
                    coroutineContext.ensureActive()
                    Result.failure(t)
                }

                // Reset before sign-in and set true only once the backend has accepted the user.
                userDataManager.setUserSubmittedToBackend(false)

                // 1) external Firebase auth
                configStore.runAuthBlock { onFirebaseReady() }

                // 2) load uid / email
                val user = remoteGateway.get(forceRefresh = true).getOrThrow()
                // From here on a failure leaves a Firebase user signed in, which the failure
                // handler must undo.
                authSucceeded = true

                // 3) persist last-login hint
                try {
                    useCase(method, user.email.orEmpty())
                } catch (t: Throwable) {
                    coroutineContext.ensureActive()
                    Logger.warn(t, "existing-user: failed storing last-login hint")
                }

                // 4) push user to backend
                submitUserToBackend(user).getOrThrow()
                userDataManager.setUserSubmittedToBackend(true)

                // 5) login analytics
                analytics.trackEvent(UserLoginEvent(method, user.email, user.userId), null)

                // 6) onboarding flag
                val info = fetchOnboardingInfo().getOrThrow()
                trackFirstLoginSuccess(
                    loginMethod = method,
                    user = user,
                    info = info,
                )

                Logger.info("⚠️ User has been logged in successfully")
                // Clearing the flag marks the flow as complete, so neither the failure handler nor
                // the finally block restores the old hint or logs out.
                authSucceeded = false
                // The hint was read before sign-in, so its photo URL is the one from the previous
                // login.
                val cachedHint = providerDataForHints.getOrNull()
                refreshAvatarFile(cachedHint, user.email.orEmpty())
                // A null completedOnboarding counts as not completed.
                info.completedOnboarding == true
            }
            result.onFailure {
                // The Firebase user was loaded but the flow did not complete: undo the sign-in.
                if (authSucceeded) {
                    // NonCancellable lets the rollback finish even when the caller's coroutine was
                    // cancelled.
                    withContext(NonCancellable) {
                        restorePreLoginHint(providerDataForHints)
                        // Cleared before logout so the finally block does not restore the hint a
                        // second time.
                        authSucceeded = false
                        logout(false).onFailure { t ->
                            Logger.error(t, "Failed logging out user")
                        }
                    }
                }
            }
            return result
        } finally {
            // Still true only if the block exited by throwing rather than returning a failure, so
            // the hint is restored on that path too.
            if (authSucceeded) {
                withContext(NonCancellable) {
                    restorePreLoginHint(providerDataForHints)
                }
            }
        }
    }

    override suspend fun refreshAvatarFile(cachedHint: LastLoginHint?, email: String) {
        val photoUrl = cachedHint?.photoUrl
        photoUrl?.let {
            avatarGateway.cacheAvatar(it)
        }
    }

    private suspend fun fetchOnboardingInfo(): Result<OnboardingInfoEntity> =
        onboardingRepository.fetchAndPersistOnboarding()

    private suspend fun trackFirstLoginSuccess(
        loginMethod: AnalyticsEvent.LoginMethod,
        user: LoginData,
        info: OnboardingInfoEntity,
    ) {
        analytics.trackEvent(AnalyticsEvent.SignedIn(uid = user.userId), null)

        // completed onboarding
        if (info.completedOnboarding == true) {
            analytics.trackEvent(AnalyticsEvent.OnboardingCompleted(loginMethod = loginMethod.name), null)
        }
    }

    override suspend fun clearUserSessionData() {
        userDataManager.clearLastLoginHint()
        userDataManager.clearOnboardingInfo()
        userDataManager.clearOnboardingProgress()
        userDataManager.clearPaywallDiscountLocalState()
        userDataManager.clearStoredSuggestedInfo()
        userDataManager.clearUserEmail()
        userDataManager.clearUserName()
        userDataManager.clearUserRemoteConfigInfo()
    }

    private suspend fun submitUserToBackend(user: LoginData): Result<UserConfiguration> = configStore.runAuthBlock {
        val dateTime = currentDateTime()
        studentApi.login(
            user.xToken,
            LoginRequest(
                userId = user.userId,
                deviceId = deviceInfo.deviceId(),
                localDateTime = dateTime.localDateTime,
                timeZone = dateTime.timeZone,
                email = user.email,
                deviceOs = deviceInfo.osName(),
                deviceOsVersion = deviceInfo.osVersion,
            )
        ).userConfig.mergeWithDefaults(
            user.userId,
        ).also {
            // The merged config is stored before it is returned, so storage matches what callers
            // see.
            userDataManager.updateUserRemoteConfigInfo(it)
        }
    }
}
