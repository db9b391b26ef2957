/*
 * Covers the native-language list built by NativeLanguageDelegate and the NativeLanguageViewModel
 * that drives it. The init block wires one shared store into the user gateway, the app-languages
 * manager, the native-languages use case and the meta gateway. Each test seeds the stored native
 * language first, because that choice decides the scroll target and the initial selection. Only
 * the meta gateway talks to the local backend, so its request log counts the app_text fetches. The
 * view-model tests wait on the state flow and on navigateBackEvents by pumping the main looper.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.CountryLanguageGateway
import com.rentavo.data.gateway.DeviceRegionGatewayImpl
import com.rentavo.data.gateway.MetaGatewayImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IDeviceRegionFeature
import com.rentavo.domain.feature_toggles.ISmartLanguageListFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.CountryLogoutUseCase
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.onboarding.GetNativeLanguagesUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import retrofit2.Retrofit
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.HeaderItem
import unnamed.Language
import unnamed.NativeLanguageScreenIntent
import unnamed.SwitchLanguageClick
import unnamed.LanguageLessonItem
import unnamed.LanguageSectionHeader
import unnamed.LoggedInSettings
import unnamed.LoggerImpl
import unnamed.NativeLanguage
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingItemState
import unnamed.RegionPreferences
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TestDataGateway
import unnamed.TimeProvider

/**
 * The native-language settings: the list (its rows, the current language to scroll to, the search),
 * and the screen's view model loading it and leaving with the app texts refreshed.
 */
@RunWith(RobolectricTestRunner::class)
class NativeLanguageSettingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Job())
    /**
     * The store is shared by every component built in init, so a native language written here is
     * what the delegate and the manager read.
     */
    private val store = testStore()
    /**
     * The test gateway returns the same list as LanguagesDataSource, so the expected rows can be
     * rebuilt from gateway.getLanguages().
     */
    private val gateway = object : TestDataGateway() {
        override suspend fun getLanguages() = LanguagesDataSource(ChatConfig()).getLanguages()
    }
    private val backend = LocalBackend()
    private val manager: AppLanguagesManager
    private val meta: MetaGatewayImpl
    private val delegate: NativeLanguageDelegate

    init {
        // The user gateway's services hang off this separate Retrofit, not the backend. The
        // backend therefore records only the meta gateway's calls, which the request counts below
        // rely on.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val users = UserGatewayImpl(
            DeviceInfo(context), retrofit.create(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { error("not used") }, retrofit.create(SupportApi::class.java),
        )
        manager = AppLanguagesManager(
            store, users, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, gateway),
        )
        // Region feature off with no override, so the language list does not depend on a forced
        // region.
        val region = object : IDeviceRegionFeature {
            override suspend fun isEnabled() = false
            override suspend fun getRegionOverride(): String? = null
        }
        val nativeLanguages = GetNativeLanguagesUseCase(
            gateway,
            RegionPreferences(DeviceRegionGatewayImpl(context, region)),
            CountryLogoutUseCase(CountryLanguageGateway(context, ChatConfig()), ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()), LoggerImpl()),
            GetUserConfigUseCase(store, gateway),
        )
        // The smart list is off, which is why the state's back button is expected to stay
        // disabled.
        val plainList = object : ISmartLanguageListFeature {
            override suspend fun isEnabled() = false
        }
        delegate = NativeLanguageDelegate(manager, LoggedInSettings(context), nativeLanguages, plainList)
        meta = MetaGatewayImpl(backend.service(EnglishDialectApi::class.java), store, UserRequestRunner(login, RunRequest(ChatConfig())))
        // Signing in supplies the user id that the app_text paths use (u5).
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun theListShowsPopularThenAllAndScrollsToTheNativeLanguageAndSearchKeepsMatchingSections() = runBlocking {
        // Japanese is stored as the learner's native language and becomes the expected scroll
        // target.
        store.updateOnboardingInfo(OnboardingInfoEntity(fullName = "Ana", nativeLanguage = NativeLanguage("ja", "日本語")))
        val all = gateway.getLanguages()
        val popular = all.filter { it.isPopular }

        val state = delegate.loadLanguages(forceRefresh = true)

        // Layout: title, subtitle, "Popular" header, the popular languages, "All languages"
        // header, then every language. With 5 popular and 40 in all, the second header sits at
        // index 8 and rows.size is 4 + 5 + 40 = 49.
        val rows = state.languages
        assertEquals(HeaderItem(com.rentavo.app.R.string.onboarding_language_title), rows[0])
        assertEquals(OnboardingItemState(com.rentavo.app.R.string.str_native_lang_subtitle), rows[1])
        assertEquals(LanguageSectionHeader("Popular"), rows[2])
        assertEquals(popular.map { LanguageLessonItem(it) }, rows.subList(3, 3 + popular.size))
        assertEquals(LanguageSectionHeader("All languages"), rows[3 + popular.size])
        assertEquals(4 + popular.size + all.size, rows.size)
        // Without the smart list the back button stays off; the scroll target is the stored native language.
        assertEquals("ja", state.scrollToLanguage!!.language.code)
        assertEquals(false, state.enableBackButton)

        // The search keeps the title rows, and a section header only above its first match.
        val japanese = all.first { it.code == "ja" }
        // The query has a leading space and capitals yet still matches, so the filter trims it and
        // ignores case.
        val found = NativeLanguageDelegate.filterLanguages(" JAPAN", rows)
        val expected = mutableListOf(rows[0], rows[1])
        // Japanese appears under "Popular" only if it is marked popular; otherwise that header is
        // dropped along with its section.
        if (japanese.isPopular) expected += listOf(rows[2], LanguageLessonItem(japanese))
        expected += listOf(rows[3 + popular.size], LanguageLessonItem(japanese))
        assertEquals(expected, found)
        // A blank query returns the rows unchanged.
        assertEquals(rows, NativeLanguageDelegate.filterLanguages("  ", rows))
    }

    @Test
    fun theScreenLoadsTheListAndBackLeavesWithTheAppTextsRefreshed() {
        runBlocking { store.updateOnboardingInfo(OnboardingInfoEntity(fullName = "Ana", nativeLanguage = NativeLanguage("pt", "Português"))) }
        val vm = NativeLanguageViewModel(meta, manager, delegate)
        // Both conditions are needed: the selection is set from the store, while the app_text
        // fetch arrives separately.
        idleUntil { vm.nativeLanguageFlow.value.selection != null && backend.requests.isNotEmpty() }

        val state = vm.nativeLanguageFlow.value
        // Loading with forceRefresh false must give the same rows the view model shows.
        assertEquals(delegate.run { runBlocking { loadLanguages(false) } }.languages, state.languages)
        assertEquals("pt", state.selection!!.language.code)
        assertTrue(backend.requests.single().startsWith("GET /students/u5/app_text"))

        // Back with a language shown leaves the screen and fetches the texts again.
        vm.onClickBack()
        // Back triggers a second app_text fetch, so the log grows to exactly two requests.
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() && backend.requests.size == 2 }
        assertTrue(backend.requests.last().startsWith("GET /students/u5/app_text"))
    }

    @Test
    fun aPickedLanguageIsStoredAndSwitchingTheAppToItClosesTheScreen() {
        runBlocking { store.updateOnboardingInfo(OnboardingInfoEntity(fullName = "Ana", nativeLanguage = NativeLanguage("pt", "Português"))) }
        val vm = NativeLanguageViewModel(meta, manager, delegate)
        idleUntil { vm.nativeLanguageFlow.value.selection != null }
        val spanish = vm.nativeLanguageFlow.value.languages.filterIsInstance<LanguageLessonItem>().first { it.language.code == "es" }

        // Selecting Spanish writes it as the user's native language, which the manager then reads
        // back as "es".
        vm.onIntent(NativeLanguageScreenIntent.ItemSelected(spanish))
        idleUntil { runBlocking { manager.userNativeLanguageCode() } == "es" }
        assertEquals(spanish, vm.nativeLanguageFlow.value.selection)

        // The switch changes the app's language, then the screen closes with its selection cleared.
        vm.onIntent(SwitchLanguageClick(Language("Spanish", "Español", "es")))
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        assertEquals("es", runBlocking { manager.readAppLanguage() })
        assertEquals(null, vm.nativeLanguageFlow.value.selection)
    }
}
