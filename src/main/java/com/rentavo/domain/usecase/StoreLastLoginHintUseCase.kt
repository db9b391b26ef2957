package com.rentavo.domain.usecase

import com.rentavo.analytics.AnalyticsEvent.LoginMethod
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.LastLoginMethod
import unnamed.LoggerImpl
import unnamed.LastLoginHint

/**
 * Persists a [LastLoginHint] for the given login method, enriched with the
 * user's name and photo when the user settings can be fetched.
 */
class StoreLastLoginHintUseCase(
    private val gateway: UserSettingsInfoGatewayImpl,
    private val loginHintStore: AppDataStore,
    private val logger: LoggerImpl,
) {
    suspend operator fun invoke(method: LoginMethod, email: String) {
        val mapped =
            when (method) {
                LoginMethod.sso -> LastLoginMethod.Sso
                LoginMethod.email -> LastLoginMethod.Password
                LoginMethod.google -> LastLoginMethod.Google
            }
        // A failed fetch still stores the hint, just without name and photo.
        val info = gateway.fetchUserSettingsInfo().getOrNull()
        val displayName = info?.fullName
        val photoUrl = info?.picture?.imageUrl
        val hint =
            LastLoginHint(
                email = email,
                displayName = displayName,
                photoUrl = photoUrl,
                method = mapped,
            )
        loginHintStore.storeLastLoginHint(hint)
        // Only whether a name and photo were found is logged; the email, name and URL never reach
        // the log.
        logger.logDebug(
            "existing-user: stored last-login hint (method=$mapped, hasName=${displayName != null}, hasPhoto=${photoUrl != null})"
        )
    }
}
