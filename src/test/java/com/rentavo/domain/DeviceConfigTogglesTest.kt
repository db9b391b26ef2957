/*
 * Feature toggles and use cases that read the device remote config run against a
 * GetDeviceConfigUseCase whose source hands out canned results from a queue, so the number of
 * queued answers limits how many fetches a test allows. Every use case built within one test
 * shares a single ConcurrentCacheImpl, so a later call can be answered without a fetch. JUnit
 * creates a new instance for each test method, so each test starts with an empty cache and its own
 * scope, which tearDown cancels.
 */
package com.rentavo.domain

import com.rentavo.domain.feature_toggles.FileLoggerFeatureImpl
import com.rentavo.domain.feature_toggles.MlAvatarFeatureImpl
import com.rentavo.domain.screen_recording.GetScreenRecordingConfigUseCase
import com.rentavo.domain.screen_recording.ScreenRecordingContext
import com.rentavo.domain.screen_recording.ScreenRecordingManager
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.SessionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DefaultSingleton
import unnamed.DeviceConfigSource
import unnamed.DeviceRemoteConfig
import unnamed.FileLoggerConfig
import unnamed.LoggerImpl
import unnamed.ScreenRecorder
import unnamed.ScreenRecordingConfig
import unnamed.TimeProvider
import unnamed.ToggleOverrideStore

@RunWith(RobolectricTestRunner::class)
class DeviceConfigTogglesTest {
    private val scope = CoroutineScope(Job())
    /**
     * The TimeProvider overrides nothing, so the cache uses the interface's default members.
     */
    private val cache = ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())
    private val overrides = object : ToggleOverrideStore {}

    @After
    fun tearDown() = scope.cancel()

    /**
     * Each fetch removes the head of the queue. Once the queue is empty, ArrayDeque.removeFirst
     * throws NoSuchElementException, so a test that queues a single answer also proves that no
     * second fetch took place.
     */
    private fun useCase(answers: List<Result<DeviceRemoteConfig>>): GetDeviceConfigUseCase {
        val queue = ArrayDeque(answers)
        val source = object : DeviceConfigSource {
            override suspend fun fetchDeviceRemoteConfig() = queue.removeFirst()
        }
        return GetDeviceConfigUseCase(cache, source, LoggerImpl())
    }

    @Test
    fun togglesReadTheDeviceConfigAndEachConstructorPicksItsFileLoggerFlag() = runBlocking {
        val config = DeviceRemoteConfig(
            fileLoggerConfig = FileLoggerConfig(isEnabled = true),
            enableEventsProcessing = false,
            isMlAvatarEnabled = true,
        )
        // Three identical answers are queued, enough for each of the three toggles below to fetch
        // if the cache does not answer it.
        val configs = useCase(List(3) { Result.success(config) })
        assertTrue(FileLoggerFeatureImpl(overrides, DefaultSingleton.INSTANCE, configs).isEnabled())
        // The same config gives false when the use case is passed second, so the two argument
        // orders select different flags.
        assertFalse(FileLoggerFeatureImpl(overrides, configs, DefaultSingleton.INSTANCE).isEnabled())
        assertTrue(MlAvatarFeatureImpl(configs).isEnabled())
    }

    @Test
    fun aFailedDeviceConfigFetchFallsBackToTheDefaults() = runBlocking {
        // The only queued answer fails, yet the use case still returns a value: a
        // DeviceRemoteConfig built from its defaults rather than the error.
        val configs = useCase(listOf(Result.failure(IllegalStateException("offline"))))
        assertEquals(DeviceRemoteConfig(), configs.getOrDefault(true))
    }

    @Test
    fun theTrialFunnelRunsUnlessTheNoTrialPaywallIsOn() = runBlocking {
        val configs = useCase(listOf(Result.success(DeviceRemoteConfig(enableNoTrialPaywall = false))))
        assertTrue(SessionUseCase(configs).isTrialFunnelEnabled(false).getOrThrow())
        // The cached config answers the second call, which does not force a refresh.
        assertTrue(SessionUseCase(configs).isTrialFunnelEnabled(true).getOrThrow())
    }

    @Test
    fun aScreenRecordingRunsWhereTheConfigAllowsItAndOnlyItsOwnerStopsIt() = runBlocking {
        val config = DeviceRemoteConfig(screenRecordingConfig = ScreenRecordingConfig(true, false, true, false, false))
        val settings = GetScreenRecordingConfigUseCase(useCase(List(3) { Result.success(config) }))
        // Dispatchers.Unconfined runs whatever the manager launches on the calling thread up to
        // its first suspension, so the manager's state is updated before the next assertion.
        val recording = ScreenRecordingManager(settings, CoroutineScope(Dispatchers.Unconfined), ScreenRecorder, LoggerImpl())
        // With this config, starting in the ALL context is refused when the last argument is
        // false.
        assertFalse(recording.canStartRecording(config.screenRecordingConfig, ScreenRecordingContext.ALL, false))
        recording.startRecording(ScreenRecordingContext.ONBOARDING, false)
        // A recording started for ONBOARDING cannot be stopped from DAILY_CHAT.
        assertFalse(recording.canStopRecording(ScreenRecordingContext.DAILY_CHAT))
        // While ONBOARDING is recording, another start there is allowed only when the last
        // argument is true.
        assertTrue(recording.canStartRecording(config.screenRecordingConfig, ScreenRecordingContext.ONBOARDING, true))
        assertFalse(recording.canStartRecording(config.screenRecordingConfig, ScreenRecordingContext.ONBOARDING, false))
        recording.stopRecording(ScreenRecordingContext.ONBOARDING)
        // Once its own context has stopped it, ONBOARDING has nothing left to stop.
        assertFalse(recording.canStopRecording(ScreenRecordingContext.ONBOARDING))
    }
}
