/*
 * Tests the app language manager over a mock web server, a real data store and user gateway, and a
 * Firebase user signed in as u7. The offered languages are driven by rewriting the allowed
 * localizations in the store's remote config. Changes of app language and native language are
 * checked both in the store and in the request the server receives.
 */
package com.rentavo.presentation.ui.screens.main.settings.applanguage

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.AllowedLocalizations
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.NativeLanguage
import unnamed.OnboardingInfoEntity
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.UserConfiguration

/** The app language settings: the offered languages as the user's config allows them, and a change sent on. */
@RunWith(RobolectricTestRunner::class)
class AppLanguagesManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Started as the field is built, before the init block asks it for the base URL.
     */
    private val server = MockWebServer().apply { start() }
    private val store: AppDataStore
    private val manager: AppLanguagesManager

    /**
     * Runs after the field initializers above, so the server's URL is known. The store is built
     * before the gateway and the manager, because both take it.
     */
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
        val gateway = UserGatewayImpl(
            DeviceInfo(context), retrofit.create(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { analytics }, retrofit.create(SupportApi::class.java),
        )
        manager = AppLanguagesManager(
            store, gateway, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, gateway),
        )
        FirebaseAuth.getInstance().signInWithCustomToken("u7:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        server.shutdown()
    }

    /**
     * Replaces only the allowed localizations of the default config. Each manager call reads the
     * config stored at that moment, so a test can change it between calls.
     */
    private suspend fun allow(vararg codes: String) = store.updateUserRemoteConfigInfo(
        UserConfiguration.Default.copy(allowedLocalizations = AllowedLocalizations(codes.toList())),
    )

    @Test
    fun offeredLanguagesFollowTheAllowListByLanguageAndScript() = runBlocking {
        // Region tags are dropped but a script is kept, so en-US gives en and zh-Hant-TW gives
        // zh-Hant. The blank entry adds nothing.
        allow("en-US", "zh-Hant-TW", " ")
        assertEquals(listOf("en", "zh-Hant"), manager.availableAppLanguages().map { it.code })
        // An allow list that matches nothing offers every language rather than none.
        allow("xx")
        // 12 is the full list, offered both for a code that matches nothing and for an empty list.
        assertEquals(12, manager.availableAppLanguages().size)
        allow()
        assertEquals(12, manager.availableAppLanguages().size)
    }

    @Test
    fun aChangedAppLanguageIsStoredThenSentForTheUser() = runBlocking {
        // Queued before the change, since the send waits on this answer. getOrThrow turns a failed
        // result into a test failure.
        server.enqueue(MockResponse().setBody("{}"))
        manager.changeAppLanguage("de").getOrThrow()
        assertEquals("de", manager.readAppLanguage())
        assertEquals("Deutsch", manager.appRentavoLanguage().nativeName)
        val request = server.takeRequest()
        // The query is cut off, so only the path with the user's id is compared.
        assertEquals("/students/u7/selected_app_language", request.path!!.substringBefore('?'))
    }

    @Test
    fun aNativeLanguageReplacesOnlyThatAnswerThenIsSentForTheUser() = runBlocking {
        // A full name is stored alongside the native language to show that the change leaves the
        // other answers alone.
        store.updateOnboardingInfo(OnboardingInfoEntity(fullName = "Ana", nativeLanguage = NativeLanguage("en", "English")))
        server.enqueue(MockResponse().setBody("{}"))
        manager.changeNativeLanguage("ja").getOrThrow()
        val stored = store.getOnboardingInfo()!!
        assertEquals(NativeLanguage("ja", "日本語") to "Ana", stored.nativeLanguage to stored.fullName)
        assertEquals("ja", manager.userNativeLanguageCode())
        // Unlike the app language, the native language code travels in the query, so the whole
        // path is compared.
        assertEquals("/students/u7/native_language?language_code=ja", server.takeRequest().path)
    }
}
