/*
 * Implements the authentication repository on top of Firebase Auth. Email, Google and custom-token
 * sign-in and email sign-up all pass through authenticate, which signs in, reloads the user,
 * stores a last-login hint, submits the user to the backend, fetches onboarding info and refreshes
 * the cached avatar. If a step after the Firebase sign-in fails, the pre-login hint snapshot is
 * written back and the user is logged out. The submitted-to-backend flag in AppDataStore is reset
 * at the start of each attempt and set after backend submission, and isLoggedIn reads it together
 * with the stored user config and, when the feature toggle is on, the observed auth state.
 */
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
import unnamed.StudentAccountApi
import unnamed.UserConfiguration
import unnamed.UserLoginEvent
import unnamed.DateFormats.currentDateTime
import unnamed.mergeWithDefaults

/**
 * Every constructor property is a val, so the class keeps no mutable state of its own; session
 * state lives in FirebaseAuth, authStateHolder and the AppDataStore.
 */
internal class AuthRepositoryImpl(
    private val remoteGateway: LoginDataProvider,
    private val userDataManager: AppDataStore,
    private val avatarGateway: AvatarFileGatewayImpl,
    private val sessionUseCase: LastLoginHintUseCase,
    private val useCase: StoreLastLoginHintUseCase,
    private val analytics: AnalyticsImpl,
    private val configStore: ChatConfig,
    internal val authStateHolder: AuthStateHolder,
    private val onboardingRepository: OnboardingPreloader,
    private val googleSignInConfig: GoogleSignInConfig,
    private val studentApi: StudentAccountApi,
    private val deviceInfo: DeviceInfo,
    private val featureToggles: IAuthStateObservingFeature,
) : AuthRepository {

    /**
     * Runs [block] on the IO dispatcher with Firebase failures mapped to authentication errors,
     * returned as a failed Result; cancellation is rethrown.
     */
    private suspend fun <T> ChatConfig.runAuthBlock(block: suspend () -> T): Result<T> = try {
        // Delegates to the two-argument runAuthBlock with this config passed as an argument;
        // anything it throws becomes a failed Result below.
        Result.success(runAuthBlock(this, block))
    } catch (t: Throwable) {
        // ensureActive throws CancellationException when the calling coroutine was cancelled, so
        // cancellation propagates instead of becoming a failure; every catch in this class repeats
        // this pattern.
        coroutineContext.ensureActive()
        Result.failure(t)
    }

    /** Each sign-in goes through [authenticate]: its success tells whether onboarding was completed. */
    override suspend fun login(
        email: String,
        password: String,
    ) = authenticate(AnalyticsEvent.LoginMethod.email) {
        // Only a masked form of the address reaches the log.
        Logger.debug("⚠️ Logging in with email: ${TextMasking.mask(14, email)}")
        val firebaseAuth = FirebaseAuth.getInstance()
        // await suspends until the Firebase task finishes and rethrows its exception, which
        // authenticate treats as a failed sign-in with nothing to undo.
        firebaseAuth.signInWithEmailAndPassword(email, password).await()
    }

    override suspend fun loginWithGoogle(token: String) = authenticate(AnalyticsEvent.LoginMethod.google) {
        Logger.debug("⚠️ Logging in with Google token")
        // The token is passed as the ID token, with no access token.
        val credential = GoogleAuthProvider.getCredential(token, null)
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signInWithCredential(credential).await()
    }

    override suspend fun loginWithSso(token: String) = authenticate(AnalyticsEvent.LoginMethod.sso) {
        Logger.debug("⚠️ Logging in with SSO custom token")
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signInWithCustomToken(token).await()
    }

    /**
     * keepLoggedIn only chooses which start event is tracked; the sign-out itself does not depend
     * on it. authenticate calls this with false to undo a partly completed login.
     */
    override suspend fun logout(keepLoggedIn: Boolean) = configStore.runAuthBlock {
        analytics.trackEvent(
            if (keepLoggedIn) LogoutStartNotByUserEvent.INSTANCE else LogoutStartEvent,
            null,
        )

        val isUseAuthStateTrackerActive = featureToggles.isEnabled()

        // Only sign out when there is a session to sign out of.
        val shouldCallLogout = if (isUseAuthStateTrackerActive) {
            // With the tracker on, SignedIn is enough to sign out, SignedOut still signs out if
            // FirebaseAuth has a current user, and any other state skips the sign-out.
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
            // The Result of this inner block is not read, so a failed Firebase or Google sign-out
            // still leads to the LogoutSuccess event and the session clearing below.
            configStore.runAuthBlock {
                // Firebase is signed out before the Google client, so a failure in the Google step
                // cannot leave the Firebase session in place.
                FirebaseAuth.getInstance().signOut()
                val context = googleSignInConfig.context
                val googleSignInOptions = googleSignInConfig.signInOptions
                GoogleSignIn.getClient(context, googleSignInOptions).signOut().await()
            }
            analytics.trackEvent(LogoutSuccess.INSTANCE, null)
        }

        try {
            // A failure here is only logged, so session data is still cleared.
            sessionUseCase()
        } catch (t: Throwable) {
            coroutineContext.ensureActive()
            Logger.warn(t, "existing-user: failed refreshing last-login hint on logout")
        }
        // Runs whether or not a sign-out was needed.
        clearUserSessionData()
    }

    /**
     * Sign-up uses the same pipeline as login, so a new account is also submitted to the backend
     * and rolled back the same way on failure.
     */
    override suspend fun signUp(email: String, password: String) = authenticate(AnalyticsEvent.LoginMethod.email) {
        Logger.debug("⚠️ Signing up with email: ${TextMasking.mask(14, email)}")
        val auth = FirebaseAuth.getInstance()
        val task = auth.createUserWithEmailAndPassword(email, password)
        task.await()
    }

    override suspend fun isLoggedIn(): Boolean {
        Logger.debug("[isLoggedIn] ⚠\uFE0F Checking if user is logged in...")

        // While the auth state is observed, a SignedOut state counts only when FirebaseAuth also
        // has no current user. Otherwise the check goes on to the login data below.
        if (featureToggles.isEnabled()) {
            // Suspends until the holder reports a resolved auth state.
            val authState = authStateHolder.awaitAuthResolved()
            if (authState is SignedOut) {
                if (FirebaseAuth.getInstance().currentUser == null) {
                    Logger.debug("[isLoggedIn] return not-logged: authStateFlow resolved to SignedOut")
                    return false
                }
                // Falls through to the login-data checks below.
                Logger.warn("[isLoggedIn] authStateFlow says SignedOut but currentUser is present; trusting currentUser")
            }
        }

        // Reads the login data without forcing a refresh; any failure counts as not logged in.
        val user = remoteGateway.get(forceRefresh = false).getOrElse {
            Logger.error(it, "[isLoggedIn] return user isn't logged due to error")
            return false
        }

        Logger.debug("[isLoggedIn] User is logged: $user")
        // In this class the flag is set true only after a successful backend submission in
        // authenticate, and is reset at the start of each attempt.
        if (userDataManager.isUserSubmittedToBackend() == true) {
            Logger.debug("[isLoggedIn] return user-logged cuz submission flag is set")
            return true
        } else Logger.debug("[isLoggedIn] User is logged without submission flag")
        // A stored config is used as is; without one, the user is submitted to the backend again,
        // which also stores the returned config.
        val userConfig = userDataManager.getUserRemoteConfigInfo()
            ?: submitUserToBackend(user).getOrElse {
                Logger.debug("[isLoggedIn] return user isn't logged cuz user config doesn't exist")
                return false
            }
        Logger.debug("[isLoggedIn] User is logged without submission flag but with user config")
        // Example: a config stored for user A while the login data now returns user B gives false,
        // so B counts as not logged in.
        val isLockedForUser = userConfig.userId == user.userId
        if (isLockedForUser) Logger.debug("[isLoggedIn] return user-logged cuz user config is correct")
        else Logger.debug("[isLoggedIn] return user isn't logged cuz user config is incorrect")
        return isLockedForUser
    }

    override suspend fun resetPassword(email: String) = configStore.runAuthBlock {
        studentApi.resetPassword(ResetPasswordRequest(email))
    }

    override suspend fun getLoginData() = remoteGateway.get(forceRefresh = false)

    override suspend fun restorePreLoginHint(cachedHint: Result<LastLoginHint?>) {
        // A failed snapshot read leaves the stored hint untouched rather than overwriting it with
        // an unknown value.
        val hint = cachedHint.getOrElse {
            Logger.error(it, "existing-user: skipping hint restore - previous hint snapshot read failed")
            return
        }
        val result = try {
            // A null snapshot means no hint existed before the attempt, so the hint written during
            // it is cleared rather than kept.
            if (hint != null) userDataManager.storeLastLoginHint(hint) else userDataManager.clearLastLoginHint()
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

    override suspend fun authenticate(
        method: AnalyticsEvent.LoginMethod,
        onFirebaseReady: suspend () -> Unit,
    ): Result<Boolean> {
        // Assigned inside the block before sign-in; the restore paths run only after authSucceeded
        // is set, by which point this holds the real snapshot.
        var providerDataForHints: Result<LastLoginHint?> = Result.success(null)
        // True exactly while Firebase has signed the user in but the flow has not completed; the
        // failure handler and the finally block use it to decide what to undo.
        var authSucceeded = false

        try {
            val result = configStore.runAuthBlock {
                // Capture the last-login hint before anything else.
                providerDataForHints = try {
                    // The snapshot is taken before step 3 overwrites the hint, so it can be
                    // written back if the attempt is rolled back.
                    Result.success(userDataManager.getLastLoginHint())
                } catch (t: Throwable) {
                    coroutineContext.ensureActive()
                    Result.failure(t)
                }

                // Reset before sign-in so isLoggedIn cannot return true from a flag left by an
                // earlier session while this attempt is incomplete.
                userDataManager.setUserSubmittedToBackend(false)

                // 1) external Firebase auth; the enclosing block maps its failure (a wrong password,
                // say), which is the result
                onFirebaseReady()
                // From here on, a failure must undo the Firebase sign-in.
                authSucceeded = true

                // 2) load uid / email
                val user = remoteGateway.get(forceRefresh = true).getOrThrow()

                // 3) persist last-login hint
                try {
                    // Overwrites the stored hint with this account's; a failure here is logged and
                    // the login continues.
                    useCase(method, user.email.orEmpty())
                } catch (t: Throwable) {
                    coroutineContext.ensureActive()
                    Logger.warn(t, "existing-user: failed storing last-login hint")
                }

                // 4) push user to backend
                submitUserToBackend(user).getOrThrow()
                // Set only after the backend answered and its user config was stored.
                userDataManager.setUserSubmittedToBackend(true)

                // 5) login analytics
                analytics.trackEvent(UserLoginEvent(method, user.email, user.userId), null)

                // 6) onboarding flag
                val info = fetchOnboardingInfo().getOrThrow()
                // Runs on every successful authenticate, not only on an account's first login.
                trackFirstLoginSuccess(
                    loginMethod = method,
                    user = user,
                    info = info,
                )

                Logger.info("⚠️ User has been logged in successfully")
                // Cleared before the avatar step, so the login counts as complete: neither the
                // rollback nor the finally restore runs after this, even if the avatar work is
                // cancelled.
                authSucceeded = false
                // The hint read before sign-in tells whether the cached avatar is this account's.
                val cachedHint = providerDataForHints.getOrNull()
                // Uses the pre-login snapshot, not the hint just stored, to decide whether the
                // cached avatar belongs to another account.
                refreshAvatarFile(cachedHint, user.email.orEmpty())
                // The Result is true only when completedOnboarding is true; null or false gives
                // false.
                info.completedOnboarding == true
            }
            result.onFailure {
                // Firebase signed the user in but the flow did not complete: undo the sign-in.
                if (authSucceeded) {
                    // NonCancellable lets the restore and sign-out finish even while the caller is
                    // being cancelled.
                    withContext(NonCancellable) {
                        // Restores the snapshot, then clears the flag so the finally block does
                        // not restore it a second time.
                        restorePreLoginHint(providerDataForHints)
                        authSucceeded = false
                        // Passing false tracks LogoutStartEvent; a failed logout is only logged,
                        // and the original failure is still returned.
                        logout(false).onFailure { t ->
                            Logger.error(t, "Failed logging out user")
                        }
                    }
                }
            }
            return result
        } finally {
            // Still true here only when an exception skipped onFailure, such as cancellation after
            // sign-in; then only the hint is restored and the Firebase session stays signed in.
            if (authSucceeded) {
                withContext(NonCancellable) {
                    restorePreLoginHint(providerDataForHints)
                }
            }
        }
    }

    override suspend fun refreshAvatarFile(cachedHint: LastLoginHint?, email: String) {
        val result = try {
            if (cachedHint?.email != email) {
                avatarGateway.clearAvatar()
            }
            // Reads the hint written in step 3 of authenticate; if that write failed, this still
            // holds the earlier account's hint and caching is skipped.
            val hint = userDataManager.getLastLoginHint()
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
        // Avatar failures are only logged, so they never fail the login.
        result.onFailure { Logger.error(it, "existing-user: failed caching avatar after login") }
    }

    override suspend fun fetchOnboardingInfo(): Result<OnboardingInfoEntity> =
        onboardingRepository.fetchAndPersistOnboarding()

    private suspend fun trackFirstLoginSuccess(
        loginMethod: AnalyticsEvent.LoginMethod,
        user: LoginData,
        info: OnboardingInfoEntity,
    ) {
        // SignedIn is tracked on every call; OnboardingCompleted only when onboarding is reported
        // complete.
        analytics.trackEvent(AnalyticsEvent.SignedIn(uid = user.userId), null)

        // completed onboarding
        if (info.completedOnboarding == true) {
            analytics.trackEvent(AnalyticsEvent.OnboardingCompleted(loginMethod = loginMethod.name), null)
        }
    }

    /**
     * The last-login hint and the submitted-to-backend flag are not touched here; clearing the
     * remote config makes the next isLoggedIn without the flag submit the user again.
     */
    override suspend fun clearUserSessionData() {
        userDataManager.clearOnboardingInfo()
        userDataManager.clearOnboardingProgress()
        userDataManager.clearPaywallDiscountLocalState()
        userDataManager.clearStoredSuggestedInfo()
        userDataManager.clearUserEmail()
        userDataManager.clearUserName()
        userDataManager.clearUserRemoteConfigInfo()
    }

    private suspend fun submitUserToBackend(user: LoginData): Result<UserConfiguration> = configStore.runAuthBlock {
        // Takes the local date-time and time zone at the moment of submission.
        val dateTime = currentDateTime()
        // Sends user.xToken with the request; the returned config is merged with defaults for this
        // userId.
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
            // Stored before the merged config is returned, so isLoggedIn finds it later without
            // another backend call.
            userDataManager.updateUserRemoteConfigInfo(it)
        }
    }
}
