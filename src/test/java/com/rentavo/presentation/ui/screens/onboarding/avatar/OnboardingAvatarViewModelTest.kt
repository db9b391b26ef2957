/*
 * Builds the avatar view model from the real data store, user gateway and analytics, all wired to
 * a local backend rather than the app's component. The store is seeded with a remote config whose
 * onboarding runs avatar then quiz. The backend is given two avatars before the view model is
 * created, and its body is replaced with an empty object only after the options have loaded. The
 * test then drives the view model: it waits for the options, tries next with no pick, picks the
 * first avatar, and checks the PUT request, the stored picture and gender, and the analytics
 * event.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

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
import com.rentavo.presentation.UriFileCopier
import com.rentavo.presentation.common.usecase.ImageUploadUseCase
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.OnboardingNavigator
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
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
import unnamed.Avatar
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingScreenComposition
import unnamed.Picture
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TestDataGateway
import unnamed.UserConfiguration

/** The avatar screen: the backend's avatars offered, a picked one sent and stored, next without a pick refused. */
@RunWith(RobolectricTestRunner::class)
class OnboardingAvatarViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Local backend that serves the two APIs below and records the requests they make; it is
     * closed after the test.
     */
    private val backend = LocalBackend()

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Advances the main looper 50 ms at a time until the condition holds, for at most 10 s of wall
     * clock. It returns quietly on timeout, so the assertion that follows is what fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun aPickedAvatarIsSentStoredWithTheGenderAndTheFlowMovesOn() {
        // Lists INTERNET among the test package's requested permissions before any client below is
        // built.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val sent = Collections.synchronizedList(mutableListOf<String>())
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // The last argument records each event's name into sent; the final checks read it.
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event.name })
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // Auth-state observing is switched off, and the lambda throws, so the test fails loudly if
        // that path is ever taken.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val gateway = UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { analytics }, backend.service(SupportApi::class.java),
        )
        FirebaseAuth.getInstance().signInWithCustomToken("u6")
        val config = GetUserConfigUseCase(store, object : TestDataGateway() {
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit)
        })
        val flow = OnboardingFlowController(store,
            OnboardingNavigator(GetAvatarsUseCase(object : TestDataGateway() {}, AvatarsEntityHolder()), Json),
            OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store))
        runBlocking {
            store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(onboardingScreenComposition =
                listOf(OnboardingStep.CHOOSE_AVATAR, OnboardingStep.QUIZ).map { OnboardingScreenComposition(it, true) }))
            store.updateOnboardingInfo(OnboardingInfoEntity(fullName = "Ann"))
        }
        backend.body = """{"avatars":[{"imageUrl":"http://127.0.0.1:9/a1.png","fileName":"a1","gender":"female"},{"fileName":"a2","gender":"male"}]}"""

        // Built only after the backend body is set, because loading its options reads that body.
        val vm = OnboardingAvatarViewModel(store, gateway, analytics, UpdateOnboardingInfoUseCase(store), flow,
            ImageUploadUseCase(gateway, UriFileCopier(context, ChatConfig())))
        idleUntil { vm.optionsState.value.isNotEmpty() }
        val avatars = vm.optionsState.value
        assertEquals(listOf("a1", "a2"), avatars.map { it.id })

        // Next without a pick is refused: the screen stays.
        vm.onClickNext()
        idleUntil { vm.errorEvents.replayCache.isNotEmpty() }
        // The error event's second element carries the exception raised for a missing pick.
        assertTrue(vm.errorEvents.replayCache.single().content.second is IllegalStateException)
        assertTrue(vm.navigationEvents.replayCache.isEmpty())

        // The answer to the avatar PUT is an empty JSON object.
        backend.body = "{}"
        vm.onAvatarClicked(avatars[0])
        vm.onClickNext()
        // Waits for both the navigation and the analytics event, since either can arrive first.
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() && "onboarding_avatar_scrn" in sent }
        assertEquals(R.id.toQuizGlobal, vm.navigationEvents.replayCache.single().content.actionId)
        // The path combines the signed-in id with the picked avatar's fileName.
        assertTrue(backend.requests.any { it.startsWith("PUT /students/u6/avatars/a1") })
        assertEquals(Picture("a1", "http://127.0.0.1:9/a1.png"), runBlocking { store.getOnboardingInfo() }?.picture)
        assertEquals("female", runBlocking { store.getUserGender() })
        assertTrue("onboarding_avatar_scrn" in sent)
    }
}
