package com.rentavo.data.gateway.authentication

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import unnamed.LoginData
import unnamed.an9
import kotlin.time.Duration.Companion.milliseconds

class LoginDataProvider {

    suspend fun get(forceRenewToken: Boolean): Result<LoginData?> = runCatching {
        coroutineScope {
            loginData(forceRenewToken)
        }
    }

    /**
     * @param forceRenewToken if true, the ID token is refreshed even if the current one is still valid.
     *
     * @return the login data of the current Firebase user, or null if no user was found or the token could not be fetched.
     *
     * Firebase's current user may not be available right after app start, so it is polled
     * for a limited number of attempts instead of being read once.
     */
    suspend fun loginData(forceRenewToken: Boolean): LoginData? {
        val firebaseUser = waitForFirebaseUser() ?: return null

        // Stop if the ID token can't be fetched.
        try {
            // The token itself is discarded; the call only confirms a token can be obtained,
            // refreshing it first when forceRenewToken is true.
            firebaseUser.getIdToken(forceRenewToken).await()
        }
        catch (ex: Exception) {
            an9.a.d(ex)
            return null
        }

        return firebaseUser.loginData()
    }

    private suspend fun waitForFirebaseUser(): FirebaseUser? = coroutineScope {
        // Polls a limited number of times; if no user shows up in time,
        // the app is assumed to have no Firebase user.

        val attempts = 20
        repeat(attempts) { i ->
            val loggedInUser = FirebaseAuth.getInstance().currentUser
            if (loggedInUser != null)  {
                // Logged only when the user appeared late; i counts the 100 ms waits already
                // spent.
                if (i > 0) {
                    an9.a.d(DelayedUserFoundException(i))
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
