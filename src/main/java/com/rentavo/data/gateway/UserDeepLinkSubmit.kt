/*
 * Saves the stored track-event properties as a deep-link payload for the logged-in user, taking
 * the token and ids from the given LoginData.
 */
package com.rentavo.data.gateway

import kotlinx.serialization.json.JsonObject
import unnamed.LoginData
import unnamed.JsonUtils.toJsonElement

internal class UserDeepLinkSubmit(
    private val analytics: BackendAnalyticsImpl,
    private val trackEventData: Map<String, Any?>?,
) {
    suspend fun submit(loginData: LoginData) {
        // A null map yields an empty JSON object; each value goes through toJsonElement before the
        // object is serialized to the payload string.
        analytics.scope.saveDeepLink(
            xToken = loginData.xToken,
            userId = loginData.userId,
            deviceId = loginData.deviceId,
            payload =
                JsonObject(
                    trackEventData
                        .orEmpty()
                        .mapValues { (_, value) -> toJsonElement(value) },
                ).toString(),
        )
    }
}
