/*
 * Runs UserGatewayImpl against a MockWebServer, with StudentAccountApi and SupportApi built on one
 * Retrofit client and an AppDataStore holding the results. The gateway uses the Firebase user
 * signed in during init for its paths and the x-token header, maps the remote config over the
 * UserConfiguration defaults and stores it, and changes the stored daily-reminder flag only after
 * the backend accepts the status call. The failure test counts requests across several calls in
 * sequence, so the responses queued for each call and the count checks have to change together.
 * The upload test writes a real PNG file and reads the multipart body the gateway sends.
 */
package com.rentavo.data.gateway

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.StreakConfigurationVariant
import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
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
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.UserConfiguration

/** The user gateway: the user's remote config fetched, mapped and stored; updates and their failures. */
@RunWith(RobolectricTestRunner::class)
class UserGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private val store: AppDataStore
    private val gateway: UserGatewayImpl

    init {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        gateway = UserGatewayImpl(
            DeviceInfo(context), retrofit.create(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { analytics }, retrofit.create(SupportApi::class.java),
        )
        FirebaseAuth.getInstance().signInWithCustomToken("u7:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    @Test
    fun remoteConfigIsFetchedForTheUserAndStoredOverTheDefaults() = runBlocking {
        // Only five config fields are sent; streakConfiguration and chatInfrastructure arrive as
        // strings to be mapped to domain values.
        server.enqueue(MockResponse().setBody("""{"userId":"bo-7","userConfig":{"androidAvatarCache":12,
            "streakConfiguration":"Visible","chatInfrastructure":"livekit","ssoValidationInterval":90,"isTester":true}}"""))
        gateway.updateUserRemoteConfigInfo().getOrThrow()
        val request = server.takeRequest()
        // The OS version value depends on the device, so only the prefix is checked.
        assertTrue(request.path!!, request.path!!.startsWith("/students/u7/remote_configs?device_os=Android&os_version="))
        // The header starts with the user id and a dot; the rest of it is not checked.
        assertTrue(request.getHeader("x-token")!!.startsWith("u7."))
        val stored = store.getUserRemoteConfigInfo()!!
        assertEquals("bo-7", stored.userId)
        // androidAvatarCache is stored as avatarVisemesCacheCapacity.
        assertEquals(12, stored.avatarVisemesCacheCapacity)
        assertEquals(StreakConfigurationVariant.VISIBLE, stored.streakConfiguration)
        assertEquals(ChatInfrastructure.LIVEKIT, stored.chatInfrastructure)
        // ssoValidationInterval is read as seconds, so 90 becomes 90.seconds.
        assertEquals(90.seconds, stored.ssoValidationInterval)
        assertEquals(true, stored.isTester)
        // A field absent from the answer keeps its UserConfiguration.Default value.
        assertEquals(UserConfiguration.Default.streakRepairCost, stored.streakRepairCost)
    }

    @Test
    fun aFailedFetchKeepsTheStoredConfigAndFailedUpdatesComeBack() = runBlocking {
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }
        assertTrue(gateway.updateUserRemoteConfigInfo().isFailure)
        // Three requests: the remote config fetch was tried three times, each attempt taking one
        // of the queued 500s.
        assertEquals(3, server.requestCount)
        // Nothing was ever stored, so the store still returns null.
        assertEquals(null, store.getUserRemoteConfigInfo())

        // The level is sent once (no retries) and its failure is handed back.
        server.enqueue(MockResponse().setResponseCode(403))
        assertTrue(gateway.updateLevel("B2").isFailure)
        // One more request: the level update went out a single time.
        assertEquals(4, server.requestCount)

        // The daily-reminder flag follows the backend only when the status call succeeds.
        server.enqueue(MockResponse())
        gateway.enabledNotifications("push-token")
        // Four requests were already recorded, the three config attempts and the level, so the
        // fifth is the notification status call.
        repeat(4) { server.takeRequest() }
        val status = server.takeRequest()
        assertEquals("PUT", status.method)
        // The device id in the path is not checked; the push token and is_enabled=true travel as
        // query parameters.
        assertTrue(status.path!!, status.path!!.matches(Regex("/students/u7/devices/.*/notification_status\\?token=push-token&is_enabled=true")))
        assertTrue(store.areDailyRemindersEnabled())
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }
        gateway.disabledNotifications("push-token")
        // The disable call fails, so the flag set by the enable stays true.
        assertTrue(store.areDailyRemindersEnabled())
        // At least eight requests in total shows that the disable call reached the server despite
        // failing.
        assertFalse(server.requestCount < 8)
    }

    @Test
    fun aProfilePhotoGoesOutReencodedAsAJpegPart() = runBlocking {
        val photo = java.io.File(context.cacheDir, "photo.png")
        // A 40 by 20 RGB image saved as PNG in the app's cache directory gives the gateway a real
        // file to decode.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo)
        server.enqueue(MockResponse())
        gateway.uploadImage(photo)
        val request = server.takeRequest()
        assertEquals("/students/u7/profile_image", request.path)
        val text = request.body.readUtf8()
        // The part keeps the file's name, photo.png, but declares image/jpeg, so the image is
        // re-encoded before upload while its name is kept.
        assertTrue(text, text.contains("name=\"img_byte_array\"; filename=\"photo.png\"") && text.contains("Content-Type: image/jpeg"))
    }
}
