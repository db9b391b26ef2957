/*
 * Fetches an audio URL for the given text, voice and speed, sending the gateway's token and user
 * id to the feedback API.
 */
package com.rentavo.data.chat.datasource

import com.rentavo.data.gateway.ApiGateway

internal suspend fun ChatNetworkDataSourceImpl.getAudioUrlFromApi(
    text: String,
    voice: String,
    speed: Int,
): String {
    val context = (this.apiClient as ApiGateway).getApiContext()
    return feedbackApi.getAudioUrl(context.token, context.userId, text, voice, speed).data
}
