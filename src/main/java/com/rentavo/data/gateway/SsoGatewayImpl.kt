/*
 * Implements SsoGateway on top of SsoApi. Most methods wrap the API call in runCatching, so a
 * thrown error comes back as a failed Result. The exception is validate, which returns nothing and
 * lets failures propagate.
 */
package com.rentavo.data.gateway

import unnamed.SsoApi
import unnamed.SsoExchangeRequest
import unnamed.SsoLogout
import unnamed.SsoLookup

class SsoGatewayImpl(
    private val api: SsoApi
) : SsoGateway {
    override suspend fun lookup(lookupKey: String): Result<SsoLookup> {
        return kotlin.runCatching {
            val response = api.lookup(lookupKey)
            // Only businessId and enabled are copied from the response.
            SsoLookup(
                businessId = response.businessId,
                enabled = response.enabled
            )
        }
    }

    override suspend fun exchange(authCode: String, redirectUri: String): Result<String> {
        return kotlin.runCatching {
            // Of the exchange response, only customToken is returned.
            api.exchange(
                SsoExchangeRequest(
                    authCode = authCode,
                    redirectUri = redirectUri
                )
            ).customToken
        }
    }

    override suspend fun validate(token: String) {
        // getOrThrow rethrows whatever runCatching caught, so callers of validate must handle
        // exceptions themselves.
        kotlin.runCatching { api.validate(token) }.getOrThrow()
    }

    override suspend fun getLogoutUrl(idTokenHint: String): Result<SsoLogout> {
        return kotlin.runCatching { api.logout(idTokenHint) }
    }
}
