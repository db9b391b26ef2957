/*
 * Toggles built over GetUserConfigUseCase are checked against a real store and a fake gateway. The
 * gateway's refresh writes the served config into that store, or fails when nothing is served. The
 * refresh counter shows how many calls reached the gateway. Changing served between calls shows
 * whether an answer came from a fresh refresh or from what was already stored.
 */
package com.rentavo.domain

import com.rentavo.domain.entities.ChatInfrastructure
import com.rentavo.domain.feature_toggles.ChatInfrastructureFeatureImpl
import com.rentavo.domain.feature_toggles.FeatureToggleImpl
import com.rentavo.domain.feature_toggles.LessonGoalsFeatureImpl
import com.rentavo.domain.feature_toggles.LessonResetFeatureImpl
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.UnlimitedLessonResetFeatureImpl
import com.rentavo.domain.usecase.GetUserConfigUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TestDataGateway
import kotlin.time.Duration.Companion.milliseconds
import unnamed.DefaultSingleton
import unnamed.SoundClassifierConfigs
import unnamed.ToggleOverrideStore
import unnamed.UserConfiguration

/** The user-config toggles: each asks GetUserConfigUseCase, which refreshes the stored config first. */
@RunWith(RobolectricTestRunner::class)
class UserConfigTogglesTest {
    private val store = testStore()
    private val overrides = object : ToggleOverrideStore {}
    /**
     * null makes the next refresh fail without writing to the store.
     */
    private var served: UserConfiguration? = null
    private var refreshes = 0
    private val gateway = object : TestDataGateway() {
        override suspend fun updateUserRemoteConfigInfo(): Result<Unit> {
            refreshes++
            val config = served ?: return Result.failure(IllegalStateException("offline"))
            store.updateUserRemoteConfigInfo(config)
            return Result.success(Unit)
        }
    }
    private val config = GetUserConfigUseCase(store, gateway)

    @Test
    fun theTogglesReadTheConfigFetchedOnEachCall() = runBlocking {
        served = UserConfiguration.Default.copy(
            lessonGoalsVariant = LessonGoalsVariant.LESSON_CHALLENGES,
            chatInfrastructure = ChatInfrastructure.LIVEKIT,
            enableLessonReset = true,
            enableMarketingConsent = true,
        )
        assertTrue(LessonGoalsFeatureImpl(overrides, DefaultSingleton.INSTANCE, config).isEnabled())
        assertEquals(ChatInfrastructure.LIVEKIT, ChatInfrastructureFeatureImpl(overrides, DefaultSingleton.INSTANCE, config).getChatInfrastructure())
        assertTrue(LessonResetFeatureImpl(overrides, DefaultSingleton.INSTANCE, config).isEnabled())
        assertTrue(MarketingConsentFeatureImpl(config).isEnabled())
        assertFalse(UnlimitedLessonResetFeatureImpl(config).isEnabled())
        // Five toggle calls led to five refreshes, so no toggle reused an answer from an earlier
        // call.
        assertEquals(5, refreshes)

        served = served!!.copy(lessonGoalsVariant = LessonGoalsVariant.BASELINE)
        // Changing only the served variant is enough to flip the next answer.
        assertFalse(LessonGoalsFeatureImpl(overrides, DefaultSingleton.INSTANCE, config).isEnabled())
    }

    @Test
    fun aFailedRefreshKeepsTheStoredConfigAndNothingStoredIsTheDefault() = runBlocking {
        // With nothing served and nothing stored, the failed refresh leaves the default.
        assertEquals(UserConfiguration.Default, config(true))
        served = UserConfiguration.Default.copy(enableLessonReset = true)
        config(true)
        served = null
        // The failed refresh keeps the config stored by the previous successful one.
        assertTrue(config(true).enableLessonReset)
        // Without a forced refresh the gateway is not asked.
        assertTrue(config(false).enableLessonReset)
        assertEquals(3, refreshes)
    }

    @Test
    fun theRecordingSettingsAreScaledAndBoundedFromTheConfig() = runBlocking {
        served = UserConfiguration.Default.copy(
            soundClassifierConfigs = SoundClassifierConfigs(1f, 1f, silenceThresholdSeconds = 1.25f, volumeThreshold = 1.7f),
            energyBasedVadMinRmsThreshold = 0,
            enableHandsFreeRollingBuffer = true,
        )
        // FeatureToggleImpl reads the recording settings from the same config use case.
        val recording = FeatureToggleImpl(overrides, DefaultSingleton.INSTANCE, config)
        // Seconds become milliseconds: 1.25 s is 1250 ms.
        assertEquals(1250.milliseconds, recording.getSilenceThreshold())
        // Neither value passes through unchanged: a volume threshold of 1.7 is expected as 100,
        // and an RMS minimum of 0 as 1.
        assertEquals(100, recording.getVolumeSilenceThreshold())
        assertEquals(1, recording.getEnergyBasedVadMinRmsThreshold())
        // The rolling-buffer flag set in the config turns on realtime leading-silence trimming.
        assertTrue(recording.isRealtimeLeadingSilenceTrimEnabled())
        // This config does not set Bluetooth mic auto-routing, and it stays off.
        assertFalse(recording.isBluetoothMicAutoRoutingEnabled())
    }
}
