/*
 * Builds the great-choice view model by hand from real analytics, a data store, a flow controller
 * and playback objects. Analytics events are also captured by name into a list. The store is
 * seeded with an author and a two-step onboarding composition, which sets the expected progress.
 * Playback states then go to the view model and to the analytics event tracker, and next is called
 * last to check the navigation event.
 */
package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.OnboardingNavigator
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsEventState
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.MediaSourceProvider
import unnamed.OnboardingProgress
import unnamed.OnboardingScreenComposition
import unnamed.PlaybackControlsState
import unnamed.PlaybackLog
import unnamed.PlaybackPlaying
import unnamed.PlaybackReady
import unnamed.PlaybackStopped
import unnamed.PlayerFactoryHolder
import unnamed.TestDataGateway
import unnamed.UserConfiguration

/** The great-choice screen: the stored social proof author shown, the video's controls and buffering time, next. */
@RunWith(RobolectricTestRunner::class)
class OnboardingGreatChoiceViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper in 50 ms steps until the condition holds or 10 seconds pass. On timeout
     * it returns silently, so the assertion that follows reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theStoredAuthorIsShownTheVideoIsTimedOnceAndNextMovesOn() {
        // Declares INTERNET in the app's package info before any analytics client is created.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Synchronized, since the analytics callback may add names from another thread while the
        // test thread reads the list.
        val sent = Collections.synchronizedList(mutableListOf<String>())
        // Points Mixpanel's server at the local machine, so its uploads stay there.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // The last lambda adds each sent event's name to sent. Both device id lambdas return the
        // same fixed id.
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event.name })
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        val config = GetUserConfigUseCase(store, object : TestDataGateway() {
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit)
        })
        val flow = OnboardingFlowController(
            store,
            OnboardingNavigator(GetAvatarsUseCase(object : TestDataGateway() {}, AvatarsEntityHolder()), Json),
            OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store),
        )
        val playback = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), ChatConfig(),
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), ChatConfig()))
        runBlocking {
            store.storeSocialProofAuthor(SocialProofAuthors.DAVE.name)
            // Two enabled steps, reason then main challenge. Being on the first of the two gives
            // the expected bar OnboardingProgress(0, 50).
            store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(onboardingScreenComposition =
                listOf(OnboardingStep.REASON_SOCIAL_PROOF, OnboardingStep.SELECT_MAIN_CHALLENGE).map { OnboardingScreenComposition(it, true) }))
        }
        // The tracker shares the analytics instance, so its buffering event ends up in sent.
        val tracker = AnalyticsEventState(analytics)

        val vm = OnboardingGreatChoiceViewModel(analytics, store, PlayerFactoryHolder(PlaybackSessionHolderFactory(playback, ChatConfig())), flow, tracker)
        // Waits for both values, since either may arrive first.
        idleUntil { vm.uiState.value != null && vm.progressBarState.value != OnboardingProgress.DEFAULT }
        assertEquals(SocialProofAuthors.DAVE, vm.uiState.value)
        assertEquals(OnboardingProgress(0, 50), vm.progressBarState.value)

        // The controls follow the playback; the buffering time is sent once, from the first start to the first stop.
        vm.onPlaybackStateChanged(PlaybackPlaying)
        // Each of the three control flags flips between playing and ready.
        assertEquals(PlaybackControlsState(false, false, true), vm.playbackControls.value)
        vm.onPlaybackStateChanged(PlaybackReady)
        assertEquals(PlaybackControlsState(true, true, false), vm.playbackControls.value)
        // Two play-stop cycles go to the tracker, not to the view model, yet exactly one buffering
        // event may result.
        listOf(PlaybackPlaying, PlaybackStopped, PlaybackPlaying, PlaybackStopped).forEach(tracker::onPlaybackState)
        idleUntil { "onboarding_goal_video_buffering_time" in sent }
        assertEquals(1, sent.count { it == "onboarding_goal_video_buffering_time" })

        // onClickNext suspends, so it runs inside runBlocking. The event it emits stays in the
        // replay cache.
        runBlocking { vm.onClickNext() }
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.toChallengeGlobal, vm.navigationEvents.replayCache.single().content.actionId)
    }
}
