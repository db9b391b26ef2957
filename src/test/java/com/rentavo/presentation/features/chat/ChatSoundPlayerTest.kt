/*
 * Checks that the thinking cue raises ChatSoundPlayer.playingFlow only while the
 * lesson-sound-effects setting in AppDataStore is on. The feature toggle is always enabled, so the
 * stored setting alone decides what SmoothTransitionUseCase allows. The player runs on a
 * Default-dispatcher scope, and an Unconfined collector records each playingFlow value. The local
 * thinkingCue helper starts the cue and then pumps Robolectric's main looper until the player's
 * thinkingJob is no longer active.
 */
package com.rentavo.presentation.features.chat

import android.os.Looper
import java.time.Duration
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.feature_toggles.ILessonSoundEffectsFeature
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig

@RunWith(RobolectricTestRunner::class)
class ChatSoundPlayerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theThinkingCueRaisesThePlayingFlagOnlyWhileLessonSoundEffectsAreOn() = runBlocking {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val store = AppDataStore(context, Json, analytics, ChatConfig())
        val toggle = object : ILessonSoundEffectsFeature { override suspend fun isEnabled() = true }
        // The player's scope runs on Default, off the test thread, so the helper below has to wait
        // for it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val player = ChatSoundPlayer(context, SmoothTransitionUseCase(toggle, store), scope)
        val seen = mutableListOf<Boolean>()
        // Unconfined collection starts at once and records playingFlow's current false before any
        // cue is played.
        scope.launch(Dispatchers.Unconfined) { player.playingFlow.collect { seen += it } }

        suspend fun thinkingCue() {
            player.playRentavoStartThinking()
            // The cue is created and awaited on the main looper.
            repeat(500) {
                // thinkingJob is expected to be set by playRentavoStartThinking, and the !! fails
                // the test if it is not.
                if (!player.thinkingJob!!.isActive) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }
            error("the thinking cue did not end")
        }
        try {
            store.updateLessonSoundEffects(false)
            thinkingCue()
            // With the setting off, the cue never raises the flag, so only the initial false is
            // recorded.
            assertEquals(listOf(false), seen)

            store.updateLessonSoundEffects(true)
            thinkingCue()
            // With the setting on, the flag goes up for the cue and back down when it ends.
            assertEquals(listOf(false, true, false), seen)
        } finally {
            // Cancelling in finally stops the collector and the player's work even when an
            // assertion fails.
            scope.cancel()
        }
    }
}
