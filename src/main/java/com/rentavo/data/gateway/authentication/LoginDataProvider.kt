package com.rentavo.data.gateway.authentication

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.rentavo.domain.exceptions.AuthenticationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LogHolder
import unnamed.LoginData
import unnamed.SignedIn

/**
 * Builds login data (user id, ID token, e-mail and client information) for the current Firebase user.
 */
class LoginDataProvider(
    private val clock: DeviceInfo,
    private val featureToggles: IAuthStateObservingFeature,
    private val authStateProvider: Provider<AuthStateHolder>,
    private val dispatcher: ChatConfig,
) {
    /**
     * Obtain login data; failures are returned as a failed [Result].
     */
    suspend fun get(forceRefresh: Boolean): Result<LoginData> = try {
        // withContext sits inside the try so that its exceptions also become failures.
        Result.success(
            withContext(dispatcher.io) {
                loginData(forceRefresh)
            },
        )
    } catch (e: Throwable) {
        // Cancellation is rethrown instead of being wrapped in a failure.
        currentCoroutineContext().ensureActive()
        // Non-cancellation errors, AuthenticationException included, are returned as a failure
        // rather than thrown.
        Result.failure(e)
    }

    /**
     * Fastest signal: currentUser directly.
     * Secondary (oneshot) signal: awaitAuthResolved.
     */
    private suspend fun awaitFirebaseUserViaFlow(): FirebaseUser? {
        // An already signed-in user returns at once, without touching the auth state holder.
        FirebaseAuth.getInstance().currentUser?.let { return it }

        val authStateHolder = authStateProvider.get()
        // Waits at most 10 s. A timeout yields null, which is not SignedIn, so no user is
        // returned.
        val state = withTimeoutOrNull(10000.milliseconds) { authStateHolder.awaitAuthResolved() }
        if (state !is SignedIn) return null

        // Read again because the resolved state only signals sign-in; the user object comes from
        // FirebaseAuth.
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null) {
            LogHolder.warn("authStateFlow reported SignedIn but currentUser is null; treating as signed out")
        }
        return user
    }

    private suspend fun loginData(
        forceRefresh: Boolean,
    ): LoginData {
        // Either path may yield null, and a null user ends in UserNotFoundException.
        val newAuth = featureToggles.isEnabled()

        // The feature toggle selects between waiting on FirebaseAuth and awaiting the auth state holder.
        val fbUser = if (!newAuth) {
            waitForFirebaseUser()
        } else {
            awaitFirebaseUserViaFlow()
        } ?: throw AuthenticationException.UserNotFoundException("There's no user on FB. (forceRefresh=$forceRefresh, newAuth=$newAuth)", null)


        // Token failures go through runAuthBlock, so Firebase errors reach callers as
        // AuthenticationException.
        val tokenResult = runAuthBlock(dispatcher) {
            fetchTokenResult(
                fbUser = fbUser,
                forceRefresh = forceRefresh,
            )
        }
        // A null name fails the login; the exception message carries the whole token result.
        val token = tokenResult.token ?: throw AuthenticationException.TokenNotFoundException(tokenResult.toString(), null)

        return LoginData(
            userId = fbUser.uid,
            xToken = token,
            email = fbUser.email ?: "",
            deviceId = clock.deviceId(),
        )
    }

    private suspend fun waitForFirebaseUser(): FirebaseUser? {
        // Polling is capped at 2 s. On timeout currentUser is read once more, and null is returned
        // if it is still absent.
        val fbUser = withTimeoutOrNull(2000.milliseconds) {
                pollFirebaseUser()
            }
            ?: FirebaseAuth.getInstance().currentUser.also {
                if (it == null) {
                    LogHolder.warn("Firebase user still null after waiting 2 seconds")
                }
            }
        return fbUser
    }

    /**
     * The token is refreshed first when forceRefresh is true, even if the current one is still valid.
     */
    private suspend fun fetchTokenResult(fbUser: FirebaseUser, forceRefresh: Boolean) =
        fbUser.getIdToken(forceRefresh).await()

    private suspend fun pollFirebaseUser(): FirebaseUser? = coroutineScope {
        // Polls a limited number of times; if no user shows up in time,
        // the app is assumed to have no Firebase user.

        val attempts = 20
        repeat(attempts) { i ->
            val loggedInUser = FirebaseAuth.getInstance().currentUser
            if (loggedInUser != null)  {
                // Logged only when the user appeared late; i counts the 100 ms waits already
                // spent.
                if (i > 0) {
                    LogHolder.logger.d(DelayedUserFoundException(i), null)
                }
                return@coroutineScope loggedInUser

            }
            // With 20 attempts and 100 ms between them, a missing user is reported as null after
            // about 2 seconds; the delay also runs after the last check.
            delay(100.milliseconds)
        }
        null
    }
}
