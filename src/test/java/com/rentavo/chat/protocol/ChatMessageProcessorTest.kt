/*
 * Checks the processor that decodes inbound JSON frames into chat messages. It is built with a
 * Json that ignores unknown keys, a file store, a third argument, a turnaround tracker and a
 * debug-routing toggle that is off. The third test builds a separate processor whose third
 * argument is a PendingReplies. Student recordings queued on pendingReplies are taken by the first
 * transcription with the same index, and frames that fail to decode or carry an unknown type come
 * back as null.
 */
package com.rentavo.chat.protocol

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.rentavo.analytics.TurnaroundTimeTracker
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.domain.feature_toggles.IChatCoachmarkDebugRoutingFeature
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber
import unnamed.AudioPath
import unnamed.CancelMessage
import unnamed.PendingReplies
import unnamed.RentavoResponse
import unnamed.ChatMessageResponse
import unnamed.StudentTranscriptionDto
import unnamed.UserAudioPathWithIndex

@RunWith(RobolectricTestRunner::class)
class ChatMessageProcessorTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The first analytics argument throws if asked for, so processing that reaches it fails the
     * test; the device id lambdas return a fixed value and the last callback does nothing.
     */
    private val processor = ChatMessageProcessor(
        Json { ignoreUnknownKeys = true },
        Base64FileStore(app),
        StudentTranscriptionDto.serializer(),
        TurnaroundTimeTracker(
            AnalyticsImpl(
                Provider { error("no Mixpanel in this test") },
                FirebaseAnalytics.getInstance(app),
                { "device-1" },
                AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" },
                { _, _ -> },
            ),
            Timber.Forest,
        ),
        object : IChatCoachmarkDebugRoutingFeature { override suspend fun isEnabled() = false },
    )

    /**
     * Transcription frame whose transaction id is t plus the index.
     */
    private fun transcription(index: Int) =
        """{"type":"transcription","messageIndex":$index,"text":"I like tea","transactionUniqueId":"t$index","htmlText":null}"""

    @Test
    fun theStudentsRecordingIsAttachedToItsTranscriptionOnce() = runBlocking {
        val recording = AudioPath("/records/5.m4a")
        // Queues the recording for message 5 before its transcription arrives.
        processor.pendingReplies += UserAudioPathWithIndex(5, recording)
        // The first transcription for 5 takes the queued path.
        assertEquals(recording, (processor.processInbound(transcription(5)) as ChatMessageResponse).audioPath)
        // A second transcription for 5 finds nothing queued, so the recording is attached only
        // once.
        assertNull((processor.processInbound(transcription(5)) as ChatMessageResponse).audioPath)
    }

    @Test
    fun framesThatDoNotDecodeAreDropped() = runBlocking {
        // A string where messageIndex needs a number, and text that is not JSON, both yield null
        // rather than an exception.
        assertNull(processor.processInbound("""{"type":"transcription","messageIndex":"five"}"""))
        assertNull(processor.processInbound("not json"))
    }

    @Test
    fun theAppsSchemaDecodesEachFrameByItsTypeAndDropsUnknownTypes() = runBlocking {
        // This local app is a processor and shadows the Application field of the same name.
        val app = ChatMessageProcessor(
            Json { ignoreUnknownKeys = true }, Base64FileStore(RuntimeEnvironment.getApplication()), PendingReplies(),
            TurnaroundTimeTracker(
                AnalyticsImpl(Provider { error("no Mixpanel in this test") }, FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()),
                    { "device-1" }, AppsFlyerConfig(RuntimeEnvironment.getApplication(), AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> }),
                Timber.Forest,
            ),
            object : IChatCoachmarkDebugRoutingFeature { override suspend fun isEnabled() = false },
        )
        // A closer frame becomes a tutor response marked as the last message.
        val closer = app.processInbound(
            """{"type":"rentavo_closer","messageIndex":3,"messageTimestamp":null,"text":"Bye","transactionUniqueId":"t3","htmlText":null}""",
        ) as RentavoResponse
        assertEquals(3, closer.messageIndex)
        assertTrue(closer.isLastMessage)
        assertEquals(4, (app.processInbound("""{"type":"transcription","messageIndex":4,"text":"Hi","transactionUniqueId":"t4","htmlText":null}""") as ChatMessageResponse).messageIndex)
        // cancel_message carries its id in transactionIdentifier, not transactionUniqueId.
        assertEquals("t5", (app.processInbound("""{"type":"cancel_message","messageIndex":5,"transactionIdentifier":"t5"}""") as CancelMessage).transactionIdentifier)
        // An unknown type string and a type that is an object both yield null.
        assertNull(app.processInbound("""{"type":"lesson_party","messageIndex":6}"""))
        assertNull(app.processInbound("""{"type":{"nested":1},"messageIndex":6}"""))
    }
}
