/*
 * Builds recorders through AudioRecorderFactory with Robolectric's shadow microphone and codecs.
 * It checks which voice activity detector, end-of-speech gate and silence trimmer the factory
 * picks, which events it emits, and how a full recording runs. Every test shares one
 * RecordingEventBus, whose replay cache is read to see emitted events in order, and an
 * AppDataStore that the section tracker writes crash sections to. The last two tests register a
 * pass-through AAC encoder and feed the shadow AudioRecord from a callback, so each recording is
 * driven by counted reads.
 */
package com.rentavo.audio.recording.impl

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.audio.recording.RecordingEvent
import com.rentavo.audio.recording.RecordingEvent.VadEngineInstantiated.VadEngineKind
import com.rentavo.audio.recording.RecordingOrigin
import com.rentavo.audio.recording.VadEngineImplementation
import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import unnamed.AudioOutputConfig
import unnamed.ChatConfig
import unnamed.RejectedRecordingEvent
import unnamed.EndOfSpeechDetector
import unnamed.LeadingSilenceTrimmer
import unnamed.NoEndOfSpeech
import unnamed.RecordingEventBus
import unnamed.RecordingSectionTracker
import unnamed.RecordingSessionContext
import unnamed.SpeechDetectionConfig
import unnamed.VadEngineFailedEvent
import unnamed.VadEngineInstantiatedEvent
import unnamed.VoiceActivityDetector

@RunWith(RobolectricTestRunner::class)
class AudioRecorderFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = RecordingEventBus()
    /**
     * Kept as a field so a test can read back the crash sections the tracker left.
     */
    private val store: AppDataStore
    private val factory: AudioRecorderFactory

    init {
        // Lists INTERNET among the package's requested permissions before Mixpanel is created.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Mixpanel's server is a local address, so nothing it flushes leaves the machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        store = AppDataStore(context, Json, analytics, ChatConfig())
        // Unconfined dispatchers keep recorder work on the caller's thread until its first
        // suspension.
        factory = AudioRecorderFactory(context, events, RecordingSectionTracker(store), ChatConfig(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
    }

    /**
     * Only the engine, end of speech and realtime trim vary; the fixed values include the 800 ms
     * silence and the 320 ms lead-in buffer that the asserts below rely on.
     */
    private fun config(engine: VadEngineImplementation, endOfSpeech: Boolean, realtimeTrim: Boolean = false) =
        SpeechDetectionConfig(300, endOfSpeech, 800, 4, engine, 1200, realtimeTrim, false, 320, false)

    /**
     * Runs the suspending create on the test thread; the second callback is the one the third test
     * uses to learn that speech has ended.
     */
    private fun create(config: SpeechDetectionConfig) = runBlocking {
        factory.create("${context.filesDir}/r.m4a", {}, {}, {}, RecordingSessionContext(config, RecordingOrigin.DEFAULT))
    }

    @Test
    fun sileroWithoutItsModelFallsBackToTheEnergyVadAndClearsItsCrashSection() {
        val recorder = create(config(VadEngineImplementation.DEFAULT, endOfSpeech = true, realtimeTrim = true))
        assertTrue(recorder.vad is VoiceActivityDetector)
        assertTrue(recorder.endOfSpeechDetector is EndOfSpeechDetector)
        // 320 ms of lead-in in frames of 512 samples at 16 kHz (32 ms) is 10 frames.
        assertEquals(10, (recorder.silenceTrimmer as LeadingSilenceTrimmer).bufferLimit())
        // The replay cache holds the Silero attempt, its failure and then the energy engine's
        // instantiation, in that order.
        val emitted = events.sharedEvents.replayCache
        assertEquals(
            listOf(VadEngineInstantiatedEvent(VadEngineKind.SILERO, RecordingOrigin.DEFAULT), VadEngineFailedEvent(RecordingOrigin.DEFAULT)),
            emitted.take(2),
        )
        assertEquals(VadEngineKind.ENERGY_BASED, (emitted[2] as VadEngineInstantiatedEvent).kind)
        // No crash section remains recorded after the fallback.
        assertEquals(emptySet<String>(), runBlocking { store.getCrashSections() })
    }

    @Test
    fun withEndOfSpeechOffTheDefaultEngineIsEnergyBasedAndNeverEndsSpeech() {
        val recorder = create(config(VadEngineImplementation.DEFAULT, endOfSpeech = false))
        assertTrue(recorder.vad is VoiceActivityDetector)
        assertTrue(recorder.endOfSpeechDetector is NoEndOfSpeech)
        // With end of speech off, the default engine goes straight to the energy detector: one
        // instantiation event and no Silero attempt.
        assertEquals(listOf<RecordingEvent>(VadEngineInstantiatedEvent(VadEngineKind.ENERGY_BASED, RecordingOrigin.DEFAULT)),
            events.sharedEvents.replayCache)
    }

    @Test
    fun aRecordingIsEncodedToTheFileAndEndsOnceSpeechIsFollowedBySilence() {
        // The encoder hands its input back as output; the microphone gives 10 loud reads, then silence.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        var reads = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Post-increment makes exactly reads 0 to 9 loud.
                val loud = reads++ < 10
                // Each read fills the whole requested size: 8000 for every sample while loud, 0
                // afterwards.
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = if (loud) 8000 else 0
                return sizeInShorts
            }
        })
        // Counted down by the end-of-speech callback, so the wait below returns once the recorder
        // decides speech has ended.
        val ended = CountDownLatch(1)
        val recorder = runBlocking {
            factory.create("${context.filesDir}/r.m4a", {}, { ended.countDown() }, {},
                RecordingSessionContext(config(VadEngineImplementation.ENERGY_BASED, endOfSpeech = true), RecordingOrigin.DEFAULT))
        }
        recorder.startRecording()
        // Recording runs off the test thread; the latch waits up to 10 s for the callback.
        assertTrue(ended.await(10, TimeUnit.SECONDS))
        runBlocking { recorder.stopRecording() }
        // In the counts below, reads 2 to 10 (9 loud) plus 5 quiet make 14 speech frames. The
        // total of at least 35 is the 10 loud reads and 25 quiet ones; more reads can land before
        // stop takes effect.
        val diagnostics = recorder.session!!
        // The energy VAD hears speech from the 2nd loud read to the 5th quiet one.
        assertEquals(14, diagnostics.speechFrameCount)
        // 800 ms of silence at 32 ms a read is 25 quiet reads after the speech.
        assertTrue(diagnostics.totalFrames >= 35)
        assertTrue(diagnostics.mediaSamplesWritten > 0 && File("${context.filesDir}/r.m4a").length() > 0)
    }

    @Test
    fun aRejectedRecordingIsReportedWithItsDiagnosticsOnce() {
        // Each test registers its own encoder that copies input to output.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        val reads = java.util.concurrent.atomic.AtomicInteger()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Reads leave the buffer untouched and only count calls; the counter is atomic because
            // reads happen on the recorder's thread while the test thread polls it.
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean) =
                sizeInShorts.also { reads.incrementAndGet() }
        })
        val recording = AudioRecordingImpl(context, factory, events)
        // The directory, name and extension combine under filesDir into the file checked below.
        val output = AudioOutputConfig(1000, ".m4a", "audio_records/chat/temp/", "user_record", RecordingOrigin.DEFAULT)
        runBlocking {
            assertTrue(recording.startRecording(config(VadEngineImplementation.ENERGY_BASED, endOfSpeech = false), output) {}.isSuccess)
            // Ten frames read, waited for up to 10 s on a loaded machine.
            val end = System.currentTimeMillis() + 10_000
            while (reads.get() < 10 && System.currentTimeMillis() < end) Thread.sleep(10)
            assertTrue(recording.stopRecording().isSuccess)
        }
        assertTrue(File(context.filesDir, "audio_records/chat/temp/user_record.m4a").exists())
        // The 42 passed here comes back as fileSizeBytes.
        recording.reportRejection(RecordingEvent.Rejected.RejectionReason.SILENT, 42, 2, RecordingOrigin.DEFAULT)
        recording.reportRejection(RecordingEvent.Rejected.RejectionReason.SILENT, 42, 3, RecordingOrigin.DEFAULT)
        // Destructuring throws unless at least two rejected events were emitted.
        val (first, second) = events.sharedEvents.replayCache.filterIsInstance<RejectedRecordingEvent>()
        // The first report carries the finished session's frame count, the size passed in and the
        // recorder kind.
        assertTrue(first.totalFrames!! > 0 && first.fileSizeBytes == 42L && first.recorderKind == "aac")
        // The diagnostics go with the first report only.
        assertEquals(null, second.totalFrames)
    }
}
