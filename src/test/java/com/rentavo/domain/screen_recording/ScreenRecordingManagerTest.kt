package com.rentavo.domain.screen_recording

import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DeviceConfigSource
import unnamed.DeviceRemoteConfig
import unnamed.LoggerImpl
import unnamed.ScreenRecorder
import unnamed.ScreenRecordingConfig
import unnamed.TimeProvider

@RunWith(RobolectricTestRunner::class)
class ScreenRecordingManagerTest {
    private val cacheScope = CoroutineScope(Job())
    private val config = ScreenRecordingConfig(true, true, false, true, false)

    @After
    fun tearDown() = cacheScope.cancel()

    @Test
    fun oneContextRecordsAtATimeAndOnlyItStops() = runBlocking {
        val source = object : DeviceConfigSource {
            override suspend fun fetchDeviceRemoteConfig() = Result.success(DeviceRemoteConfig(screenRecordingConfig = config))
        }
        val settings = GetScreenRecordingConfigUseCase(GetDeviceConfigUseCase(ConcurrentCacheImpl(object : TimeProvider {}, cacheScope, LoggerImpl()), source, LoggerImpl()))
        val scope = CoroutineScope(coroutineContext + Job())
        val manager = ScreenRecordingManager(settings, scope, ScreenRecorder, LoggerImpl())
        suspend fun settle() = scope.coroutineContext.job.children.toList().joinAll()

        // Onboarding recording is off in the config, so it never becomes active.
        manager.startRecording(ScreenRecordingContext.ONBOARDING, false)
        settle()
        assertEquals(false, manager.canStopRecording(ScreenRecordingContext.ONBOARDING))

        manager.startRecording(ScreenRecordingContext.ALL, false)
        settle()
        assertEquals(false, manager.canStartRecording(config, ScreenRecordingContext.DAILY_CHAT, false))
        assertEquals(false, manager.canStartRecording(config, ScreenRecordingContext.ALL, false))
        assertEquals(true, manager.canStartRecording(config, ScreenRecordingContext.ALL, true))
        assertEquals(false, manager.canStopRecording(ScreenRecordingContext.DAILY_CHAT))
        // A feature switched off blocks every start.
        assertEquals(false, manager.canStartRecording(ScreenRecordingConfig(false, true, true, true, true), ScreenRecordingContext.ALL, true))

        manager.stopRecording(ScreenRecordingContext.ALL)
        settle()
        assertEquals(false, manager.canStopRecording(ScreenRecordingContext.ALL))
        assertEquals(true, manager.canStartRecording(config, ScreenRecordingContext.DAILY_CHAT, false))
        scope.cancel()
    }
}
