package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** Signing the user in and out, and the signed-in user's login data: the auth gateway and the steps its sign-ins share. */
interface AuthRepository : AuthGateway {
    suspend fun restorePreLoginHint(cachedHint: Result<LastLoginHint?>)
    suspend fun authenticate(method: AnalyticsEvent.LoginMethod, onFirebaseReady: suspend () -> Unit): Result<Boolean>
    suspend fun refreshAvatarFile(cachedHint: LastLoginHint?, email: String)
    suspend fun clearUserSessionData()
}
