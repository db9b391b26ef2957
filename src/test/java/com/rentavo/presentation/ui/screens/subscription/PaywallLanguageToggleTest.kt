/*
 * Builds LanguageCodeStateHandler over a real AppLanguagesManager backed by a test store. The
 * tests write the stored locale and the onboarding's native language, then read the shown code and
 * the (from, to) pairs that toggleLanguageCode returns. Traced: locale de with native de shows de,
 * then toggles de to en and en to de. Locale en with native ja shows en and toggles en to ja. Once
 * the native language is cleared, the toggle reports en to en.
 */
package com.rentavo.presentation.ui.screens.subscription

import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.NativeLanguage
import unnamed.OnboardingInfoEntity
import unnamed.StudentAccountApi
import unnamed.SupportApi

/** The paywall's language switch: between the user's native language and English. */
@RunWith(RobolectricTestRunner::class)
class PaywallLanguageToggleTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = testStore()
    private val handler: LanguageCodeStateHandler

    init {
        // The gateway is never called here; it only completes the settings' constructor.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build()
        // Auth-state observation is off, and the lambda throws if it is ever invoked.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val gateway = UserGatewayImpl(
            DeviceInfo(context), retrofit.create(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { error("not used") }, retrofit.create(SupportApi::class.java),
        )
        handler = LanguageCodeStateHandler(AppLanguagesManager(
            store, gateway, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, gateway),
        ))
    }

    /**
     * Takes the first value the flow gives, which is the code shown at the time of the call.
     */
    private suspend fun shown() = handler.observeCurrentLanguageCode().first()

    @Test
    fun aUserWhoseAppSpeaksTheirLanguageStartsInItAndTogglesToEnglishAndBack() = runBlocking {
        store.storeLocale("de")
        store.updateOnboardingInfo(OnboardingInfoEntity(nativeLanguage = NativeLanguage("de", "Deutsch")))
        assertEquals("de", shown())
        assertEquals("de" to "en", handler.toggleLanguageCode())
        assertEquals("en", shown())
        assertEquals("en" to "de", handler.toggleLanguageCode())
        assertEquals("de", shown())
    }

    @Test
    fun anEnglishAppStartsInEnglishAndWithoutANativeLanguageBothSidesAreEnglish() = runBlocking {
        store.storeLocale("en")
        store.updateOnboardingInfo(OnboardingInfoEntity(nativeLanguage = NativeLanguage("ja", "日本語")))
        assertEquals("en", shown())
        assertEquals("en" to "ja", handler.toggleLanguageCode())
        // The test treats a default OnboardingInfoEntity as having no native language, which
        // leaves English on both sides.
        store.updateOnboardingInfo(OnboardingInfoEntity())
        assertEquals("en" to "en", handler.toggleLanguageCode())
    }
}
