/*
 * Turns the SSO gateway's results for an email lookup and a code exchange into values the caller
 * acts on, and logs each failure as a warning.
 */
package com.rentavo.domain.usecase

import com.rentavo.data.gateway.SsoGateway
import com.rentavo.domain.exceptions.SsoApiException
import unnamed.LoggerImpl
import unnamed.SsoState

internal class SsoUseCase(
    private val ssoGateway: SsoGateway,
    private val logger: LoggerImpl,
) {

    /**
     * Only an SsoApiException passes its message into LookupError; any other error gives a null
     * message.
     */
    suspend fun lookupSso(email: String): SsoState =
        ssoGateway.lookup(email).fold(
            onSuccess = { result ->
                when {
                    // Enabled needs both the flag and a non-blank business id. An id with the flag
                    // off maps to "sso_disabled", and a missing or blank id maps to
                    // "sso_not_configured".
                    result.enabled && !result.businessId.isNullOrBlank() ->
                        SsoState.Enabled(result.businessId)
                    !result.businessId.isNullOrBlank() ->
                        SsoState.Unavailable("sso_disabled")
                    else -> SsoState.Unavailable("sso_not_configured")
                }
            },
            onFailure = { error ->
                logger.logWarning("SSO lookup failed for email", error)
                val message = (error as? SsoApiException)?.message
                SsoState.LookupError(message)
            },
        )

    /**
     * Only the custom token of a successful exchange is kept; a failure is logged and returned
     * unchanged inside the Result.
     */
    suspend fun exchangeSsoCode(code: String, state: String): Result<String> =
        ssoGateway.exchange(code, state).map { it.customToken }.onFailure { e ->
            logger.logWarning("SSO code exchange failed", e)
        }
}
