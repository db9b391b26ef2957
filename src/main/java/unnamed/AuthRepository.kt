package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** Signing the user in and out, and the signed-in user's login data. */
interface AuthRepository {
    suspend fun login(email: String, password: String): Result<*>
    suspend fun loginWithGoogle(googleToken: String): Result<*>
    suspend fun loginWithSso(customToken: String): Result<*>
    suspend fun logout(keepLoggedIn: Boolean): Result<*>
    suspend fun signUp(email: String, password: String): Result<*>
    suspend fun isLoggedIn(): Boolean
    suspend fun resetPassword(email: String): Result<*>
    suspend fun getLoginData(): Result<LoginData>
    suspend fun restorePreLoginHint(cachedHint: Result<LastLoginHint?>)
    suspend fun authenticate(method: AnalyticsEvent.LoginMethod, onFirebaseReady: suspend () -> Unit): Result<Boolean>
    suspend fun refreshAvatarFile(cachedHint: LastLoginHint?, email: String)
    suspend fun clearUserSessionData()
}
