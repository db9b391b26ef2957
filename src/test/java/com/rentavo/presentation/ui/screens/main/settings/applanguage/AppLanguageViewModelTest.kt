/*
 * Builds the app language view model by hand over a local backend, real gateways and a test store,
 * with a signed-in Firebase user whose profile body names German. It checks the first pick and the
 * order of the offered list. It then drives back twice: once with nothing changed, and once after
 * French is picked, expecting the new code in the store and a request to the user's app language
 * path.
 */
package com.rentavo.presentation.ui.screens.main.settings.applanguage

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import java.time.Duration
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
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider

/** The app language setting: the language in force picked first, a new pick stored on back and the screen recreated in it. */
@RunWith(RobolectricTestRunner::class)
class AppLanguageViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * Owns the cache's coroutines. It is cancelled in stop, along with closing the backend and
     * signing the user out, so nothing outlives the test.
     */
    private val scope = CoroutineScope(Job())

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    /**
     * Runs the main looper in 100 ms steps until the condition holds or about 35 s pass. It does
     * not fail by itself, so the assertion after it reports a timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 35_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun theLanguageInForceIsPickedAndANewPickIsStoredOnBack() {
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val support = backend.service(SupportApi::class.java)
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(support, backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner),
            ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
        )
        val store = testStore()
        val users = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { error("not used") }, support)
        val manager = AppLanguagesManager(store, users, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, users))
        FirebaseAuth.getInstance().signInWithCustomToken("u4:a@b.c")
        // Set before the view model exists, since it starts loading when built and the first
        // answer must already name de.
        backend.body = """{"email":"a@b.c","userId":"u4","userType":"free","selectedAppLanguage":{"code":"de","name":"German"}}"""

        val vm = AppLanguageViewModel(settings, manager)
        idleUntil { vm.selectedLanguageFlow.value != null }
        assertEquals("de", vm.selectedLanguageFlow.value!!.code)
        // English is offered ahead of German and is also first in the whole list.
        assertEquals(listOf("en", "de"), vm.availableLanguagesFlow.value.map { it.code }.filter { it == "en" || it == "de" })
        assertEquals("en", vm.availableLanguagesFlow.value.first().code)

        // Back without a new pick goes back; with one, it is stored and the screen recreated.
        vm.onClickBack { error("nothing changed") }
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        var recreated = false
        // Setting the flow directly makes the pick that this back must store and recreate the
        // screen for.
        vm.selectedLanguageFlow.value = vm.availableLanguagesFlow.value.first { it.code == "fr" }
        vm.onClickBack { recreated = true }
        idleUntil { recreated }
        assertEquals("fr", runBlocking { manager.readAppLanguage() })
        // The last request must be the send to u4's app language path, made after the local write
        // read above.
        assertTrue(backend.requests.last(), backend.requests.last().contains("/students/u4/selected_app_language"))
    }
}
