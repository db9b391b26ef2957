/*
 * Builds RemindsViewModelImpl from a real user gateway, store, flow controller and permissions
 * handler on a LocalBackend. Analytics records each event's name into a list. The store is seeded
 * with a two-step composition (REMINDERS_SCREEN, then SELECT_INTERESTS), so the view model's
 * progress and next direction come from it. The test presses "maybe later", then waits for
 * navigation, the error event and both analytics events. It finally checks that no request reached
 * the backend.
 */
package com.rentavo.presentation.ui.screens.onboarding.reminders

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.presentation.notification.FcmTokenProviderImpl
import com.rentavo.presentation.permissions.PermissionsHandlerImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.OnboardingNavigator
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.OnboardingProgress
import unnamed.OnboardingScreenComposition
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TestDataGateway
import unnamed.UserConfiguration

/** The onboarding's reminders screen: shown with its progress, and each choice moves the onboarding on first. */
@RunWith(RobolectricTestRunner::class)
class RemindsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Backend whose requests list the test checks at the end; it must stay empty.
     */
    private val backend = LocalBackend()

    /**
     * Signs out so the next test starts without this user, then closes the backend.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Steps the main looper 50 ms at a time until the condition holds or about 10 s of wall time
     * pass. The assertions after it report a timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun maybeLaterOpensTheNextScreenBeforeTheRemindersAreTurnedOff() {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Filled by the analytics lambda from whatever thread it reports on, so the list is
        // synchronized.
        val sent = Collections.synchronizedList(mutableListOf<String>())
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // Records each event's name, so the test can wait for the screen and button events by
        // name.
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event.name })
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // Auth-state observing is off, and the third argument throws if it is ever called.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        // Real user gateway over the backend. Its requests would show up in backend.requests,
        // which is how the test sees that nothing was sent.
        val users = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { analytics }, backend.service(SupportApi::class.java))
        // The remote-config refresh is a no-op success, so the composition seeded below stays in
        // the store.
        val config = GetUserConfigUseCase(store, object : TestDataGateway() {
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit)
        })
        // The navigator's avatars come from the same user gateway, so the whole flow shares one
        // backend.
        val flow = OnboardingFlowController(
            store,
            OnboardingNavigator(GetAvatarsUseCase(users, AvatarsEntityHolder()), Json),
            OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store),
        )
        // Signed in as u6 so the gateway has a user to act for.
        FirebaseAuth.getInstance().signInWithCustomToken("u6:a@b.c")
        runBlocking {
            // Two steps, REMINDERS_SCREEN then SELECT_INTERESTS: the bar is expected at 0 to 50,
            // and the next direction leads to interests.
            store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(onboardingScreenComposition =
                listOf(OnboardingStep.REMINDERS_SCREEN, OnboardingStep.SELECT_INTERESTS).map { OnboardingScreenComposition(it, true) }))
        }

        val vm = RemindsViewModelImpl(FcmTokenProviderImpl(), analytics, users, flow, PermissionsHandlerImpl(context, store))
        // Progress is set asynchronously, so the test waits for its upper bound before asserting
        // the whole value.
        idleUntil { vm.progressBar.value.to == 50 }
        assertEquals(OnboardingProgress(0, 50), vm.progressBar.value)
        // With nothing stored, the reminder time defaults to 20:00.
        assertEquals(20 to 0, vm.reminderTime.value)

        vm.onMaybeLaterClicked()
        // All four conditions are awaited together, because navigation, the error and the two
        // analytics events may arrive in any order.
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() && vm.errorEvents.replayCache.isNotEmpty() && sent.size == 2 }
        // Navigation goes to the composition's next step even though turning reminders off fails.
        assertEquals(R.id.toInterestsGlobal, vm.navigationEvents.replayCache.single().content.actionId)
        assertTrue(sent.toString(), "onboarding_reminders_scrn" in sent && "onboarding_reminders_scrn_maybe_later_btn" in sent)
        // Without a push token here, turning the reminders off fails after the move and is shown; nothing is sent.
        assertTrue(backend.requests.toString(), backend.requests.isEmpty())
    }
}
