/*
 * Builds the main flow host view model with a warm-up stub that counts its calls and a name use
 * case over a test store. Creating the view model starts the warm-up. The test advances the main
 * looper until the first call, then 300 ms more, and expects the count to stay at one. The name
 * use case reads the store on each call, so a name stored after creation is returned.
 */
package com.rentavo.presentation.ui.screens.main

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.domain.testStore
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Navigator
import unnamed.OnboardingInfoEntity

/** The main flow's host: the lesson flow warmed up once as it opens, the profile tab titled with the stored name. */
@RunWith(RobolectricTestRunner::class)
class MainFlowHostViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theLessonFlowIsWarmedUpOnceAndTheTabShowsTheStoredName() {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> },
        )
        val store = testStore()
        val warmUps = AtomicInteger()
        val warmUp = object : WarmUpLessonFlowUseCase {
            override suspend fun invoke(): Result<Unit> = Result.success(Unit).also { warmUps.incrementAndGet() }
        }
        val names = GetUserNameUseCase(store)
        // An empty store gives an empty name, not null.
        assertEquals("", runBlocking { names() })

        val vm = MainFlowHostViewModel(warmUp, names, Navigator(), analytics)
        // Waits up to 35 s of wall-clock time, advancing 100 ms of looper time per pass.
        val end = System.currentTimeMillis() + 35_000
        while (warmUps.get() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The extra 300 ms gives a second warm-up the chance to run; a count of one shows that
        // none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, warmUps.get())
        runBlocking { store.updateOnboardingInfo(OnboardingInfoEntity(fullName = "Ana")) }
        assertEquals("Ana", runBlocking { vm.getUserNameUseCase() })
    }
}
