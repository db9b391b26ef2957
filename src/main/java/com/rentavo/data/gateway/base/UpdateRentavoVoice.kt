/*
 * Sends the chosen voice to the API for the user identified by the request.
 */
package com.rentavo.data.gateway.base

import session.SettingsRequest

internal suspend fun UserSettingsInfoGatewayImpl.updateRentavoVoice(input: SettingsRequest, voice: String) {
    api.updateVoice(input.userId, input.token, voice)
}
