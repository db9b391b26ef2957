/*
 * Records through a real RecordingDelegate, AudioRecordingImpl and AudioRecorderFactory.
 * Robolectric's ShadowAudioRecord plays scripted microphone reads, and ShadowMediaCodec provides
 * an AAC encoder. Each test sets up the microphone and builds a delegate whose minimum size comes
 * from a fixed IAudioRecordingFeature. It then calls record, which starts, waits for about
 * thirteen reads and stops. Results are checked against the exported file under filesDir and
 * against the events replayed by the shared RecordingEventBus, which also carries rejections.
 */
package com.rentavo.presentation.recorder

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.audio.RecordingSettingsProviderImpl
import com.rentavo.audio.recording.RecordingEvent
import com.rentavo.audio.recording.SilentAudioException
import com.rentavo.audio.recording.SmallAudioFileException
import com.rentavo.audio.recording.impl.AudioRecorderFactory
import com.rentavo.audio.recording.impl.AudioRecordingImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.feature_toggles.IAudioRecordingFeature
import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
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
import unnamed.AudioCaptured
import unnamed.ByteSize
import unnamed.ChatConfig
import unnamed.RecordingEventBus
import unnamed.RecordingSectionTracker
import unnamed.RejectedRecordingEvent
import unnamed.toUiResult

/** The recording delegate: a recording exported with its health, too small or silent ones rejected and deleted. */
@RunWith(RobolectricTestRunner::class)
class RecordingDelegateTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = RecordingEventBus()
    private val store: AppDataStore

    init {
        // Makes INTERNET the package's only requested permission before the analytics and store
        // below are built.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // This store backs each RecordingSectionTracker, and there is one store per test instance.
        store = AppDataStore(context, Json, analytics, ChatConfig())
        // The AAC encoder copies each input buffer to its output unchanged, so the exported file
        // holds the raw samples; 64 * 1024 is the buffer size on both the input and output side.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
    }

    /**
     * Only the minimum size differs between delegates; every other setting is fixed below.
     */
    private fun delegate(minBytes: Long) = RecordingDelegate(
        AudioRecordingImpl(context, AudioRecorderFactory(context, events, RecordingSectionTracker(store),
            ChatConfig(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)), events),
        RecordingSettingsProviderImpl(object : IAudioRecordingFeature {
            // Energy-based VAD with an RMS threshold of 1200: reads filled with 8000 have an RMS
            // of 8000 and count as speech, while reads of 0 fall below it.
            override suspend fun getSpeechDebounce(): Duration = 300.milliseconds
            override suspend fun getSilenceThreshold(): Duration = 800.milliseconds
            override suspend fun getVolumeSilenceThreshold() = 4
            override suspend fun getVadEngineImplementation() = IAudioRecordingFeature.VadEngineImplementation.ENERGY_BASED
            override suspend fun getEnergyBasedVadMinRmsThreshold() = 1200
            override suspend fun getMinRecordingSizeBytes() = ByteSize(minBytes)
            override suspend fun isRealtimeLeadingSilenceTrimEnabled() = false
            override suspend fun getRealtimeLeadingSilenceTrimBufferDuration(): Duration = 0.milliseconds
            override suspend fun isBluetoothMicAutoRoutingEnabled() = false
        }),
    )

    /** The reads the microphone has given. */
    @Volatile private var reads = 0

    /** The microphone gives [loud] loud reads, then silence; each read takes about a frame's time (32 ms). */
    private fun microphone(loud: Int) {
        // Reset so that the loud count starts from the first read of the next recording.
        reads = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // 30 ms per read is close to one 32 ms frame, so thirteen reads last about 400 ms.
                Thread.sleep(30)
                // Reads numbered below loud get 8000 and later ones get 0, so loud = 0 is pure
                // silence and loud = 1000 stays loud through any recording here.
                val value: Short = if (reads++ < loud) 8000 else 0
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = value
                // Reports the whole requested size as read.
                return sizeInShorts
            }
        })
    }

    private fun record(delegate: RecordingDelegate, apart: Boolean = true) = runBlocking {
        // Started from a coroutine of its own, as the screens do: a stop cancels the one that started it.
        if (apart) launch { assertTrue(delegate.startRecording().isSuccess) }.join() else assertTrue(delegate.startRecording().isSuccess)
        // About 400 ms of sound: thirteen reads, waited for up to 10 s on a loaded machine.
        val heard = reads + 13
        val end = System.currentTimeMillis() + 10_000
        while (reads < heard && System.currentTimeMillis() < end) Thread.sleep(10)
        // The result of stopRecording becomes the value of record.
        delegate.stopRecording()
    }

    /**
     * One fixed path: each recording overwrites it, and each rejection deletes it.
     */
    private val file get() = File(context.filesDir, "audio_records/chat/temp/user_record.m4a")

    @Test
    fun aRecordingIsExportedAndItsHealthSentOnce() {
        microphone(loud = 1000)
        val record = record(delegate(minBytes = 1)).getOrThrow()

        assertEquals(file.absolutePath, record.audioPath.path)
        assertTrue(file.length() > 0)
        // single() needs exactly one AudioCaptured in the replay cache, so sending the health
        // twice fails the test.
        val captured = events.sharedEvents.replayCache.filterIsInstance<AudioCaptured>().single()
        assertTrue(captured.health.totalFrames!! > 0 && captured.health.speechFrameRatio!! > 0f)
        assertEquals("aac", captured.health.recorderKind)
        assertEquals("recording_audio_captured", captured.toUiResult()?.name)
    }

    @Test
    fun aRecordingStoppedByTheCoroutineThatStartedItIsExported() {
        microphone(loud = 1000)
        // apart = false starts and stops the recording in the same runBlocking coroutine.
        assertEquals(file.absolutePath, record(delegate(minBytes = 1), apart = false).getOrThrow().audioPath.path)
    }

    @Test
    fun tooSmallAndSilentRecordingsAreDeletedAndCountedUntilOneIsKept() {
        microphone(loud = 1000)
        // No 400 ms recording can reach a 100_000_000-byte minimum, so every recording here is
        // rejected as too small.
        val small = delegate(minBytes = 100_000_000)
        // The exception carries the minimum and the number of rejections in a row: 1 here, then 2
        // on the next attempt.
        assertEquals(SmallAudioFileException(100_000_000, 1), record(small).exceptionOrNull())
        assertFalse(file.exists())
        assertEquals(2, (record(small).exceptionOrNull() as SmallAudioFileException).consecutiveCount)
        assertEquals(listOf(RecordingEvent.Rejected.RejectionReason.TOO_SMALL, RecordingEvent.Rejected.RejectionReason.TOO_SMALL),
            events.sharedEvents.replayCache.filterIsInstance<RejectedRecordingEvent>().map { it.reason })

        microphone(loud = 0)
        // A new delegate with a 1-byte minimum; its first silent rejection counts 1, even after
        // the two too-small ones above.
        val silent = delegate(minBytes = 1)
        assertEquals(SilentAudioException(1), record(silent).exceptionOrNull())
        assertFalse(file.exists())
        // A kept recording starts the count again.
        microphone(loud = 1000)
        assertTrue(record(silent).isSuccess)
        microphone(loud = 0)
        assertEquals(SilentAudioException(1), record(silent).exceptionOrNull())
    }
}
