/*
 * Checks MetaGatewayImpl, which fetches the app texts from EnglishDialectApi on a LocalBackend and
 * writes them into AppDataStore. The store needs an AnalyticsImpl, so init builds one from real
 * Mixpanel, Firebase Analytics and AppsFlyer instances under Robolectric, with a fixed device id
 * and a no-op last argument. The test reads back through observeMetaAppText to show that a
 * successful fetch replaces the stored texts and that a failed fetch leaves them as they were.
 */
package com.rentavo.data.gateway

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi

/** The app texts: fetched, flattened per version and cached; a failed fetch keeps the cache. */
@RunWith(RobolectricTestRunner::class)
class MetaGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val store: AppDataStore
    private val gateway: MetaGatewayImpl

    init {
        // Mixpanel's server is pointed at a local address so its traffic does not go to the real
        // service.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // Plain Json, without ignoreUnknownKeys, is given to the store for its own serialization.
        store = AppDataStore(context, Json, analytics, ChatConfig())
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        gateway = MetaGatewayImpl(backend.service(EnglishDialectApi::class.java), store, UserRequestRunner(login, RunRequest(ChatConfig())))
        // Signing in at the end of init is enough because no request is made before a test body
        // runs; the paths then carry u3.
        FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun appTextIsFetchedFlattenedAndCached() = runBlocking {
        // translateButton keeps one value per version: v1 is plain text and v2 a JSON object.
        backend.body = """{"appText":{"translateButton":{"v1":"Translate","v2":{"title":"T"}}}}"""
        val text = gateway.fetchAndCacheAppText().getOrThrow()
        assertTrue(backend.requests.single().startsWith("GET /students/u3/app_text token="))
        // Flattening keeps strings as they are and turns an object into its compact JSON text, so
        // v2 becomes the string {"title":"T"}.
        assertEquals(mapOf("v1" to "Translate", "v2" to """{"title":"T"}"""), text.translateButton)
        // renewPlans is absent from the body and comes out null.
        assertNull(text.renewPlans)
        // The fetched texts are also written to the store, and the first value it emits equals
        // them.
        assertEquals(text, store.observeMetaAppText().first())

        backend.status = 500
        assertTrue(gateway.fetchAndCacheAppText().isFailure)
        // The 500 fails the fetch, yet the store still emits the texts from the first call.
        assertEquals(text, store.observeMetaAppText().first())
    }
}
