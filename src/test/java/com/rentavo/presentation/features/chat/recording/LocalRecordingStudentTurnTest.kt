/*
 * Runs LocalRecordingStudentTurn over a real recording stack on Robolectric, with a shadow
 * microphone and a shadow encoder. start opens the turn, the microphone is read for about 400 ms,
 * and stop closes it. A loud recording is then expected in the channel's primary queue, while a
 * silent one makes stop fail and sends nothing.
 */
package com.rentavo.presentation.features.chat.recording

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.audio.RecordingSettingsProviderImpl
import com.rentavo.audio.recording.impl.AudioRecorderFactory
import com.rentavo.audio.recording.impl.AudioRecordingImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.feature_toggles.IAudioRecordingFeature
import com.rentavo.presentation.recorder.RecordingDelegate
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import unnamed.AudioChannelHolder
import unnamed.ByteSize
import unnamed.ChatConfig
import unnamed.RecordingEventBus
import unnamed.RecordingSectionTracker

/** The local recording turn: open while the recorder records, its recording handed to the chat's channel on stop. */
@RunWith(RobolectricTestRunner::class)
class LocalRecordingStudentTurnTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Receives each finished recording; the tests read it without suspending.
     */
    private val channel = AudioChannelHolder()
    private val turn: LocalRecordingStudentTurn

    init {
        // Replaces the app's requested permissions with only INTERNET in the shadow package
        // manager.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val store = AppDataStore(context, Json, analytics, ChatConfig())
        // Registers a shadow AAC encoder that copies input to output, so the recorder's encoding
        // completes under Robolectric.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        // One event bus is shared by the recorder factory and the recording implementation.
        val events = RecordingEventBus()
        val recorder = RecordingDelegate(
            AudioRecordingImpl(context, AudioRecorderFactory(context, events, RecordingSectionTracker(store),
                ChatConfig(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)), events),
            RecordingSettingsProviderImpl(object : IAudioRecordingFeature {
                override suspend fun getSpeechDebounce(): Duration = 300.milliseconds
                override suspend fun getSilenceThreshold(): Duration = 800.milliseconds
                override suspend fun getVolumeSilenceThreshold() = 4
                override suspend fun getVadEngineImplementation() = IAudioRecordingFeature.VadEngineImplementation.ENERGY_BASED
                override suspend fun getEnergyBasedVadMinRmsThreshold() = 1200
                override suspend fun getMinRecordingSizeBytes() = ByteSize(1)
                override suspend fun isRealtimeLeadingSilenceTrimEnabled() = false
                override suspend fun getRealtimeLeadingSilenceTrimBufferDuration(): Duration = 0.milliseconds
                override suspend fun isBluetoothMicAutoRoutingEnabled() = false
            }),
        )
        // Unconfined runs the turn's launched work in place on the calling thread.
        turn = LocalRecordingStudentTurn(recorder, CoroutineScope(Dispatchers.Unconfined), channel)
    }

    /** The reads the microphone has given. */
    @Volatile private var reads = 0

    private fun microphone(loud: Boolean) {
        // Installs a source that fills every read with a constant level: 8000 when loud, 0 when
        // silent.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Paces reads to roughly real time, so the read count tracks how long has been
                // recorded.
                Thread.sleep(30)
                reads++
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = if (loud) 8000 else 0
                return sizeInShorts
            }
        })
    }

    private fun takeTurn(): Result<Unit> = runBlocking {
        // start runs in its own coroutine and is joined, so the turn is open before the wait
        // begins.
        launch { assertTrue(turn.start(false) {}.isSuccess) }.join()
        assertTrue(turn.isActive.value)
        // About 400 ms of sound: thirteen reads, waited for up to 10 s on a loaded machine.
        val end = System.currentTimeMillis() + 10_000
        // Polls on the test thread while the recorder's thread writes reads, which is why that
        // field is volatile.
        while (reads < 13 && System.currentTimeMillis() < end) Thread.sleep(10)
        // The result of stop is the turn's result, and the turn is closed after it.
        turn.stop().also { assertFalse(turn.isActive.value) }
    }

    @Test
    fun aStoppedTurnHandsItsRecordingToTheChannel() {
        microphone(loud = true)
        assertTrue(takeTurn().isSuccess)
        val record = channel.primary.tryReceive().getOrThrow()
        // The recording handed over points at a file that has some data in it.
        assertTrue(java.io.File(record.audioPath.path).length() > 0)
    }

    @Test
    fun aFailedRecordingSendsNothing() {
        microphone(loud = false)
        // An all-silent microphone is expected to make stop fail.
        assertTrue(takeTurn().isFailure)
        // Nothing reached the channel.
        assertEquals(null, channel.primary.tryReceive().getOrNull())
    }
}
