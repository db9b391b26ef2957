/*
 * Tests how GetChatWebSocketRequestUseCase turns login data and chat session parameters into the
 * chat socket address and request. The base URL is fixed to an https address with a version path.
 * The result of buildChatSocketUrl is parsed with Uri so scheme, path and query parameters can be
 * checked separately. Invoking the use case itself gives the request whose x-token header is
 * checked.
 */
package com.rentavo.chat.transport.websocket

import android.net.Uri
import com.rentavo.chat.model.ChatType
import com.rentavo.chat.transport.api.AudioRoute
import com.rentavo.domain.feature_toggles.IBaseEndpointFeature
import com.rentavo.domain.usecase.lesson.RolePlay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChatData2
import unnamed.ChatSessionParams
import unnamed.LoginData

@RunWith(RobolectricTestRunner::class)
class GetChatWebSocketRequestUseCaseTest {
    private val useCase = GetChatWebSocketRequestUseCase(object : IBaseEndpointFeature {
        override suspend fun getBaseUrl() = "https://backend.test/2.1/"
    })
    private val login = LoginData("u7", "token-7", null, "device-1")

    /**
     * One ChatData2 holds lesson, article, scenario, role and gender values, so each chat type can
     * show which of them it puts in the URL; only the chat type, the endless value and the resume
     * point change between calls.
     */
    private fun params(type: ChatType, endless: String? = null, resumeFrom: Int? = null) = ChatSessionParams(
        ChatData2(type, "lesson-1", true, false, null, null, "article-9", "scenario-3", "waiter", "guest", "cafe",
            RolePlay.GenderType.Female, false, null, null, null, endless, null),
        resumeFrom, false, AudioRoute.REMOTE_TRACK,
    )

    private fun url(p: ChatSessionParams) = Uri.parse(runBlocking { useCase.buildChatSocketUrl(login, p) })

    @Test
    fun socketAddressNamesTheLessonAndTheResumePoint() {
        val url = url(params(ChatType.Daily, resumeFrom = 6))
        // The https base address becomes wss for the socket, and the path adds ws/classic, the
        // user id, the lesson id, the true flag from the chat data and the resume index 6.
        assertEquals("wss", url.scheme)
        assertEquals("/2.1/ws/classic/u7/lesson-1/true/6", url.path)
        assertEquals(null, url.getQueryParameter("content_item_id"))
        assertEquals("token-7", runBlocking { useCase(login, params(ChatType.Daily)) }.header("x-token"))
    }

    @Test
    fun eachChatTypeAddsItsOwnParameters() {
        val scenario = url(params(ChatType.Scenario))
        assertEquals("scenario-3", scenario.getQueryParameter("content_item_id"))
        assertEquals("female", scenario.getQueryParameter("character_gender"))
        val endless = url(params(ChatType.ScenarioEndless))
        assertEquals("true", endless.getQueryParameter("is_endless"))
        // Endless scenarios leave out character_gender unless the endless value is gender_picker,
        // as the next line checks.
        assertNull(endless.getQueryParameter("character_gender"))
        assertEquals("female", url(params(ChatType.ScenarioEndless, endless = "gender_picker")).getQueryParameter("character_gender"))
        val rolePlay = url(params(ChatType.ScenarioCustom))
        assertEquals(listOf("waiter", "guest", "cafe"), listOf("rentavo_role", "user_role", "scenario").map(rolePlay::getQueryParameter))
        assertEquals("article-9", url(params(ChatType.ContentBased)).getQueryParameter("content_item_id"))
    }
}
