/*
 * Builds the OkHttp request that opens a chat websocket. invoke gets its URL from
 * buildChatSocketUrl, which first calls buildBaseUrl to build the scheme, host and path from the
 * base endpoint, login data and session params. It then appends the local date-time, the timezone
 * and the query parameters for the chat type, and logs the result. The login data's x-token goes
 * in a header, not in the URL.
 */
package com.rentavo.chat.transport.websocket

import android.net.Uri
import com.rentavo.chat.model.ChatType
import okhttp3.Request
import unnamed.ChatSessionParams
import com.rentavo.domain.feature_toggles.IBaseEndpointFeature
import unnamed.DateFormats
import unnamed.LogHolder
import unnamed.LoginData

class GetChatWebSocketRequestUseCase(
    private val baseEndpoint: IBaseEndpointFeature,
) {

    // Request.Builder calls in order: set the url, set the "x-token" header, build the request
    suspend operator fun invoke(creds: LoginData, input: ChatSessionParams): Request =
        Request.Builder()
            .url(buildChatSocketUrl(creds, input))
            .header("x-token", creds.xToken)
            .build()

    suspend fun buildBaseUrl(creds: LoginData, input: ChatSessionParams): String {
        val userId = creds.userId

        val chatKind = input.chatData.chatType.kind
        // A null resumeFromMessageId gives the last two segments false/-1, and a value of 7 gives
        // true/7, so the two segments always agree.
        val undeliveredMsg = input.resumeFromMessageId != null
        val lastDeliveredIndex = input.resumeFromMessageId ?: -1
        val baseWsUrl = baseEndpoint.getBaseUrl().orEmpty()
        val protocol = if (baseWsUrl.startsWith("http://")) "ws" else "wss"
        val rootDomain = baseWsUrl.removePrefix("https://").removePrefix("http://").removeSuffix("/")
        val lessonUuid = input.chatData.lessonUuid

        val wsUrlBuilder = StringBuilder()
        wsUrlBuilder.append(protocol).append("://")
        wsUrlBuilder.append(rootDomain)
        wsUrlBuilder.append("/ws/")
        wsUrlBuilder.append("$chatKind").append("/")
        wsUrlBuilder.append("$userId").append("/")
        wsUrlBuilder.append("$lessonUuid").append("/")
        wsUrlBuilder.append("$undeliveredMsg").append("/")
        wsUrlBuilder.append("$lastDeliveredIndex")

        return wsUrlBuilder.toString()
    }

    /**
     * Parameters go through Uri.Builder, which encodes each value; the order of the appends is the
     * order of the final query string.
     */
    @Suppress("LongMethod")
    suspend fun buildChatSocketUrl(creds: LoginData, input: ChatSessionParams): String {
        val baseUrl = buildBaseUrl(creds, input)

        val dateTime = DateFormats.now()
        val parsedWsUrl = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("local_datetime", dateTime.localDateTime)
            .appendQueryParameter("timezone", dateTime.timeZone)

        with(input.chatData) {
            // Daily and PracticeZone add nothing beyond date-time and timezone.
            when (chatType) {
                ChatType.Daily -> {
                    // do nothing
                }

                // Scenario sends the scenario id as content_item_id and always sends the gender
                // kind.
                ChatType.Scenario -> {
                    parsedWsUrl
                        .appendQueryParameter("content_item_id", scenarioId)
                        .appendQueryParameter("character_gender", gender?.kind)
                }

                ChatType.ScenarioEndless -> {
                    parsedWsUrl
                        .appendQueryParameter("content_item_id", scenarioId)

                    // Endless chats send a gender only for the "gender_picker" endless type, and
                    // always send is_endless=true.
                    val fixedGender = scenarioEndlessType == "gender_picker"
                    if (fixedGender) {
                        parsedWsUrl.appendQueryParameter("character_gender", gender?.kind)
                    }

                    parsedWsUrl
                        .appendQueryParameter("is_endless", "true")
                }

                // A custom scenario sends no content id; it sends both roles and the scenario text
                // instead.
                ChatType.ScenarioCustom -> {
                    parsedWsUrl
                        .appendQueryParameter("rentavo_role", rentavoRole)
                        .appendQueryParameter("user_role", userRole)
                        .appendQueryParameter("scenario", scenario)
                        .appendQueryParameter("character_gender", gender?.kind)
                }

                // Content-based chats reuse content_item_id but fill it with the article id.
                ChatType.ContentBased -> {
                    parsedWsUrl
                        .appendQueryParameter("content_item_id", articleId)
                }

                ChatType.PracticeZone -> {
                    // do nothing
                }
            }
        }
        val urlString = parsedWsUrl.toString()
        LogHolder.logger.log("Chat socket opened: url= $urlString")

        return urlString
    }
}
