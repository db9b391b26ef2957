/*
 * Builds a chat WebSocket URL from the session type, user id, lesson id and optional index. It
 * adds the local time and the query parameters for that session type, then streams the socket's
 * responses into the collector. The port comes from the feedback API, and the login token goes in
 * a header.
 */
package com.rentavo.data.chat.datasource

import android.net.Uri
import auth.ApiContext
import chatsocket.ChatWSInitData
import datetime.TimeInfo
import java.net.URI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import logging.AppLogger
import okhttp3.Request

internal suspend fun ChatWSDataSourceImpl.openChatSocket(
    collector: FlowCollector<WebSocketResponse>,
    loginData: ApiContext,
    chatWSInitData: ChatWSInitData,
) {
    // Falls back to the default socket port when the port lookup fails.
    val port = runCatching {
        feedbackApi.getWsPort().port
    }.getOrNull() ?: 8761
    val params = chatWSInitData.params
    val type = params.type.path
    // The path always carries both a presence flag and an index, so a missing index becomes false
    // and -1: ".../true/3" versus ".../false/-1".
    val hasIndex = chatWSInitData.index != null
    val index = chatWSInitData.index ?: -1
    // Only the host is used from this URL. The scheme, port and path are replaced below.
    val host = URI("https://api-prod-a.chatservice.example/prod/v2.0/").host
    val url =
        "wss://$host:$port/ws/$type/${loginData.userId}/${params.lessonId}/$hasIndex/$index"
    val timeInfo = TimeInfo.current()
    val uri =
        Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("local_datetime", timeInfo.localDatetime)
            .appendQueryParameter("timezone", timeInfo.timezone)
            .apply {
                when (params.type) {
                    // Lessons and Lora sessions get only the two time parameters.
                    ChatSessionType.Lessons -> Unit
                    ChatSessionType.Lora -> Unit
                    ChatSessionType.LoraRole -> {
                        appendQueryParameter("rentavo_role", params.loraRole)
                        appendQueryParameter("user_role", params.userRole)
                        appendQueryParameter("scenario", params.scenario)
                        appendQueryParameter("character_gender", params.characterGender?.value)
                    }

                    ChatSessionType.RolePlay -> {
                        appendQueryParameter("content_item_id", params.contentId)
                        appendQueryParameter("character_gender", params.characterGender?.value)
                    }

                    ChatSessionType.ListeningChat -> {
                        appendQueryParameter("content_item_id", params.contentId)
                        // Gender is sent only when the gender picker is used, and listening chats
                        // are always marked endless.
                        if (params.pickerType == "gender_picker") {
                            appendQueryParameter("character_gender", params.characterGender?.value)
                        }
                        appendQueryParameter("is_endless", "true")
                    }

                    ChatSessionType.ContentItem -> {
                        appendQueryParameter("content_item_id", params.contentItemId)
                    }
                }
            }
    val finalUrl = uri.toString()
    AppLogger.debug("Chat socket opened: url= $finalUrl")
    val request = Request.Builder().apply {
        url(finalUrl)
        // The token goes in a header, so it does not appear in the URL logged above.
        addHeader("x-token", loginData.token)
    }.build()
    // Every response from the connection is forwarded to this collector until that flow completes,
    // using the session's reconnect setting.
    collector.emitAll(webSocket.connect(request, params.reconnect))
}
