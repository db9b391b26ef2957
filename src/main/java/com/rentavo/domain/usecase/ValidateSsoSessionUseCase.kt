package com.rentavo.domain.usecase

import com.rentavo.data.gateway.SsoGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.LastLoginMethod
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import unnamed.LoggerImpl
import unnamed.AuthGateway
import unnamed.Revoked
import unnamed.SessionValid
import unnamed.SsoSessionCheck
import unnamed.SsoTokenValidation
import unnamed.StayLoggedIn

/**
 * Checks whether the stored SSO session token is still valid.
 *
 * Inconclusive results from the gateway are retried with a short delay;
 * once [maxAttempts] attempts stay inconclusive, the user stays logged in.
 */
class ValidateSsoSessionUseCase(
    private val authGateway: AuthGateway,
    private val sessionGateway: SsoGateway,
    private val preferences: AppDataStore,
    private val logger: LoggerImpl,
) {
    /**
     * Returns StayLoggedIn, SessionValid or Revoked(token); every unclear case ends in
     * StayLoggedIn.
     */
    suspend operator fun invoke(): SsoSessionCheck {
        if (!isLastLoginSso()) {
            // Non-SSO session — out of scope for this use case.
            return StayLoggedIn
        }
        val token =
            getSessionToken()
                ?: run {
                    logger.logDebug(
                        "SSO validate: no session token, staying logged in"
                    )
                    return StayLoggedIn
                }

        var attempts = 0
        while (true) {
            val result = sessionGateway.validate(token)
            when (result) {
                SsoTokenValidation.Valid -> return SessionValid
                // Revocation is reported only after handleRevoked confirms the session still
                // belongs to this token.
                SsoTokenValidation.Invalid -> return handleRevoked(token)
                SsoTokenValidation.NetworkError -> {
                    attempts += 1
                    // There are at most 4 validate calls, with up to 3 one-second waits between
                    // them.
                    if (attempts >= maxAttempts) {
                        logger.logDebug(
                            "SSO validate: inconclusive after 4 attempts, staying logged in"
                        )
                        return StayLoggedIn
                    }
                    // Wait before the next attempt.
                    delay(retryDelay)
                }
            }
        }
    }

    private suspend fun handleRevoked(token: String): SsoSessionCheck {
        // Re-check after the network call: the login method or the session
        // token may have changed in the meantime.
        if (!isLastLoginSso()) {
            logger.logDebug("SSO validate: revoked but session is no longer SSO, staying logged in")
            return StayLoggedIn
        }

        val currentToken = getSessionToken()
        // A token replaced while validate ran belongs to a newer login, so it is not reported as
        // revoked.
        if (currentToken != token) {
            logger.logDebug(
                "SSO validate: revoked token is no longer the current session token, staying logged in"
            )
            return StayLoggedIn
        }

        logger.logDebug("SSO validate: session revoked")
        return Revoked(token)
    }

    private suspend fun getSessionToken(): String? {
        // Failed or missing login data gives null.
        return authGateway.getLoginData().getOrNull()?.xToken
    }

    private suspend fun isLastLoginSso(): Boolean {
        // A missing hint counts as not SSO.
        return preferences.getLastLoginHint()?.method == LastLoginMethod.Sso
    }

    private companion object {
        /**
         * The log text in invoke says 4; it must match this value.
         */
        private const val maxAttempts = 4
        private val retryDelay = 1.seconds
    }
}
