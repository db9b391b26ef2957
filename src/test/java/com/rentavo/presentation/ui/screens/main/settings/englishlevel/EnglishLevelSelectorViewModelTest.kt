/*
 * Tests how the English level selector's close behaves when the view model runs over real gateways
 * and a local backend. Each test builds the view model with newViewModel(), which signs in and
 * sets the current level to beginner_lvl1. It then sends intents and pumps the main looper with
 * idleUntil until a navigate-back or error event is replayed. Requests the backend recorded then
 * show whether a level_evaluation PUT went out. A failing backend status must produce an error
 * event and no navigation.
 */
package com.rentavo.presentation.ui.screens.main.settings.englishlevel

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel
import java.time.Duration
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
import unnamed.EnglishLevelCloseIntent
import unnamed.EnglishLevelSelectorIntent
import unnamed.NavBackResult
import unnamed.StudentAccountApi
import unnamed.SupportApi

/** The English level selector's close: a changed level is sent and handed back; the same level sends nothing; a failed send stays. */
@RunWith(RobolectricTestRunner::class)
class EnglishLevelSelectorViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit 4 creates a new test-class instance for each test method, so every test gets its own
     * backend and request log. Within one test, though, the log keeps growing across every view
     * model the test builds.
     */
    private val backend = LocalBackend()

    /**
     * Signing out here keeps the Firebase sign-in from one test from leaking into the next,
     * because FirebaseAuth.getInstance() is a process-wide singleton.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Advances Robolectric's main looper by 100 ms steps until the condition holds or 10 seconds
     * of wall-clock time pass. On timeout it returns quietly, so the assertion that follows is
     * what reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun newViewModel(): EnglishLevelSelectorViewModel {
        // Mixpanel is pointed at a local address so its uploads leave the machine nowhere; only
        // the token and server are set.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        // The auth-state feature is reported off, and the lambda throws if it is ever called, so
        // this path must not be reached by the close flow.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        // Student-account and support calls go to the local backend, which is how the level PUT
        // shows up in backend.requests.
        val users = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), testStore(),
            LanguagesDataSource(ChatConfig()), UserRequestRunner(login, RunRequest(ChatConfig())), { analytics },
            backend.service(SupportApi::class.java))
        // Sign-in must happen before the view model is built; the assertions expect paths under
        // /students/u5.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
        // Sets beginner_lvl1 as the baseline, so closing without a selection counts as "same
        // level" and any Select to another level counts as a change.
        return EnglishLevelSelectorViewModel(users, analytics).apply { setCurrentLevel("beginner_lvl1") }
    }

    @Test
    fun aChangedLevelIsSentAndHandedBackWhileTheSameLevelSendsNothing() {
        val same = newViewModel()
        same.handleIntent(EnglishLevelCloseIntent)
        idleUntil { same.navigateBackEvents.replayCache.isNotEmpty() }
        assertEquals(null, same.navigateBackEvents.replayCache.single().content)
        // This check runs before the second view model is built; moving it later would see the
        // changed level's PUT in the shared log.
        assertTrue(backend.requests.toString(), backend.requests.none { "level_evaluation" in it })

        val changed = newViewModel()
        changed.handleIntent(EnglishLevelSelectorIntent.Select(NewUserLevel.ADVANCED_LVL1))
        changed.handleIntent(EnglishLevelCloseIntent)
        idleUntil { changed.navigateBackEvents.replayCache.isNotEmpty() }
        assertEquals(NavBackResult("english_level", "advanced_lvl1"), changed.navigateBackEvents.replayCache.single().content)
        // Only the PUT's path prefix and a level=advanced_lvl1 fragment are checked, so the exact
        // encoding of the request line is not pinned.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("PUT /students/u5/level_evaluation") && "level=advanced_lvl1" in it })
    }

    @Test
    fun aFailedSendShowsTheErrorAndStays() {
        // Set before the view model exists, so every backend reply in this test, including the
        // level PUT, carries status 500.
        backend.status = 500
        val vm = newViewModel()
        vm.handleIntent(EnglishLevelSelectorIntent.Select(NewUserLevel.ADVANCED_LVL2))
        vm.handleIntent(EnglishLevelCloseIntent)
        idleUntil { vm.errorEvents.replayCache.isNotEmpty() }
        assertTrue(vm.errorEvents.replayCache.isNotEmpty())
        // A failed send must leave navigateBackEvents empty; the screen stays open rather than
        // handing back a level.
        assertTrue(vm.navigateBackEvents.replayCache.isEmpty())
    }
}
