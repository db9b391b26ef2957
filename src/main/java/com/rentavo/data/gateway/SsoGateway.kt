/*
 * Wraps SsoApi calls for logout, code exchange, email lookup and token validation, each run by the
 * RunRequest executor under a log label. Failures of logout, exchange and lookup pass through
 * wrapError, which turns a parsable HTTP error body into an SsoApiException; validate instead
 * folds its outcome into an SsoTokenValidation.
 */
package com.rentavo.data.gateway

import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.exceptions.SsoApiException
import retrofit2.HttpException
import kotlinx.serialization.json.Json
import unnamed.SsoApi
import unnamed.SsoErrorResponse
import unnamed.SsoTokenValidation
import unnamed.SsoExchangeRequest
import unnamed.SsoLogoutResponse

class SsoGateway(
    private val api: SsoApi,
    private val json: Json,
    private val executor: RunRequest,
) {
    suspend fun getLogoutUrl(returnTo: String): Result<String?> =
        executor(errorMessage = { "getLogoutUrl" }) { api.logout(returnTo) }
            .wrapError().map(SsoLogoutResponse::url)

    suspend fun exchange(code: String, email: String) =
        executor(retries = 0, errorMessage = { "exchange" }) { api.exchange(SsoExchangeRequest(code, email)) }
            .wrapError()

    suspend fun lookup(email: String) = executor(errorMessage = { "lookup" }) { api.lookup(email) }
        .wrapError()

    suspend fun validate(token: String): SsoTokenValidation {
        val result = executor(retries = 0, errorMessage = { "validate" }) { api.validate(token) }

        // Any success counts as valid, whatever the body holds.
        val error = result.exceptionOrNull() ?: return SsoTokenValidation.Valid

        // Only HTTP 401 means Invalid; other HTTP codes and non-HTTP failures all report
        // NetworkError.
        return if (error is HttpException && error.code() == 401) {
            SsoTokenValidation.Invalid
        } else {
            SsoTokenValidation.NetworkError
        }
    }

    private fun <T> Result<T>.wrapError(): Result<T> {
        val error = exceptionOrNull() ?: return this

        val message = when (error) {
            is HttpException -> {
                // An empty or unparsable body, or one without an error message, gives null, so the
                // original error is returned unchanged.
                runCatching {
                    error.response()?.errorBody()?.string()?.let { body ->
                        val format = json.decodeFromString(SsoErrorResponse.serializer(), body)
                        format.error?.message
                    }
                }.getOrNull()
            }

            else -> null
        }

        return Result.failure(
            if (error is HttpException && message != null) SsoApiException(message, error) else error,
        )
    }
}
