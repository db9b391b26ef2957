/*
 * Runs DeviceConfigGateway against a MockWebServer through a plain Retrofit with lenient Json. It
 * checks the query the gateway sends, how the server's dataConfig is mapped onto the result, and
 * that a failing server is retried before the failure is returned. Analytics reach the gateway
 * through a lambda, and the call runs through RunRequest with ChatConfig. Each test enqueues
 * exactly the responses its requests will consume.
 */
package com.rentavo.data.gateway

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.utils.RunRequest
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.SupportApi
import unnamed.maxAvatarEngineTimeout

/** The device configuration: sent device facts, the server's config mapped, failures after retries. */
@RunWith(RobolectricTestRunner::class)
class DeviceConfigGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private val gateway: DeviceConfigGateway

    init {
        // Mixpanel is pointed at a local address so that building the analytics makes no outside
        // tracking call.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(SupportApi::class.java)
        gateway = DeviceConfigGateway(api, DeviceInfo(context), { analytics }, RunRequest(ChatConfig()))
    }

    @After fun stop() = server.shutdown()

    @Test
    fun serverConfigIsMappedOverTheDefaults() = runBlocking {
        // The body sets a 30 s heartbeat, a 6 h log window and an avatar engine timeout far above
        // the cap. It also has a "help" menu with one valid and one untitled link, and a "none"
        // menu whose only link has no address.
        server.enqueue(MockResponse().setBody("""{"dataConfig":{"enableNoTrialPaywall":false,"ssoLoginEnabled":true,
            "fileLoggerConfig":{"enabled":true,"logsWindowHours":6},"appEngagementHeartbeatIntervalSeconds":30,
            "supportMenuMetadata":{"help":{"links":[{"title":"FAQ","url":"https://faq"},{"title":"","url":"x"}]},
              "none":{"links":[{"title":"Gone"}]}},
            "avatarEngineConfigs":{"timeoutMillis":99999999}}}"""))
        val config = gateway.fetchDeviceRemoteConfig().getOrThrow()
        val path = server.takeRequest().path!!
        // The request goes under /metadata/, with device_os=Android and app_version=2.24.2 among
        // its query parameters.
        assertTrue(path, path.startsWith("/metadata/") && "device_os=Android" in path && "app_version=2.24.2" in path)
        assertFalse(config.enableNoTrialPaywall)
        assertTrue(config.ssoLoginEnabled && config.fileLoggerConfig.isEnabled)
        // logsWindowHours 6 becomes a maxBufferTime of 6 hours, and
        // appEngagementHeartbeatIntervalSeconds 30 becomes a heartbeatInterval of 30 seconds.
        assertEquals(6.hours, config.fileLoggerConfig.maxBufferTime)
        assertEquals(30.seconds, config.heartbeatInterval)
        // Links without a title or address are dropped, and so is a menu left with none.
        assertEquals(listOf("help"), config.supportMenuMetadata.keys.toList())
        // Of the two "help" links, only the one with both a title and an address remains.
        assertEquals(listOf("https://faq"), config.supportMenuMetadata.getValue("help").links!!.map { it.url })
        // A timeout of 99999999 ms is capped at maxAvatarEngineTimeout.
        assertEquals(maxAvatarEngineTimeout, config.avatarEngineTimeout)
    }

    @Test
    fun aFailingServerIsAskedThreeTimesThenTheFailureIsReturned() = runBlocking {
        // Three 500s are queued. The gateway's attempts consume all three and end in a failure,
        // and the request count shows no fourth attempt.
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }
        assertTrue(gateway.fetchDeviceRemoteConfig().isFailure)
        assertEquals(3, server.requestCount)
    }
}
