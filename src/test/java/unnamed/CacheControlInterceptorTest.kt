/*
 * Sends one request through an OkHttp client that carries CacheControlInterceptor to a local
 * MockWebServer and checks the Cache-Control header on the response.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class CacheControlInterceptorTest {
    @Test
    fun responsesAreCacheableForAWeekWhateverTheServerSays() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("ok").addHeader("Cache-Control", "no-store"))
            val client = OkHttpClient.Builder().addInterceptor(CacheControlInterceptor()).build()
            client.newCall(Request.Builder().url(server.url("/")).build()).execute().use { response ->
                assertEquals(listOf("max-age=604800,public"), response.headers("Cache-Control"))
                assertEquals("ok", response.body!!.string())
            }
        }
    }
}
