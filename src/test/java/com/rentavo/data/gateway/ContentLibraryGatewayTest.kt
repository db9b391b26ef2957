/*
 * Drives ContentLibraryGatewayImpl against a LocalBackend for a signed-in user, setting a new
 * response body before each of three calls: a category's article previews, one article, and one
 * scenario. The assertions check how each JSON shape maps into the app's types. The preview call
 * also checks the request's path and query.
 */
package com.rentavo.data.gateway

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.lesson.RolePlay
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.ContentPreview
import unnamed.DeviceInfo
import unnamed.LearningApi
import unnamed.WordTiming

/** The content library: previews of a category, an article with its word timings, a scenario. */
@RunWith(RobolectricTestRunner::class)
class ContentLibraryGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val gateway = ContentLibraryGatewayImpl(
        backend.service(LearningApi::class.java),
        UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig())),
    )

    init {
        // The user id in this custom token becomes the "u2" segment of the request paths checked
        // below.
        FirebaseAuth.getInstance().signInWithCustomToken("u2:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun previewsArticleAndScenarioAreReadAndMapped() = runBlocking {
        backend.body = """[{"item_id":"a1","title":"Tea","image_url":"http://i/a1.png"}]"""
        assertEquals(listOf(ContentPreview(itemId = "a1", imageUrl = "http://i/a1.png", title = "Tea")),
            gateway.fetchArticlePreviews("food", 20).getOrThrow())
        // The preview request carries the category, a batch size of 20 and an offset of 0. The
        // trailing space in the expected prefix means the query must end right after batch_offset.
        assertTrue(backend.requests.last().startsWith("GET /students/u2/content/articles?category=food&batch_size=20&batch_offset=0 "))

        // The article body mixes snake_case keys with camelCase audio_info fields. Word timings
        // are given in seconds.
        backend.body = """{"item_id":"a1","title":"Tea","text":"t","image_url":"i","opener":"o","image_url_small":"s",
            "english_levels":[],"interests":[],"extracted_topics":[],
            "audio_info":{"audioUrl":"http://a/1.mp3","audioTimingInfo":[{"startSeconds":2.5,"endSeconds":3.0,"word":"Tea"}]}}"""
        val article = gateway.fetchArticle("a1").getOrThrow()
        // Seconds become durations: startSeconds 2.5 maps to 2500 ms and endSeconds 3.0 to 3000
        // ms.
        assertEquals(listOf(WordTiming(2500.milliseconds, 3000.milliseconds, "Tea")), article.audio.audioSyncPoints)

        backend.body = """{"itemId":"s1","title":{"original":"Cafe","translation":"Café"},
            "scenarioDescription":{"original":"d","translation":"d"},"gender":"robot","imageUrl":"i","scenarioType":"endless"}"""
        // "robot" is not a recognised gender, and the mapped scenario comes back as Female.
        assertEquals(RolePlay.GenderType.Female, gateway.fetchScenario("s1").getOrThrow().gender)
    }
}
