/*
 * Checks when TurnaroundTimeTracker reports a turnaround_time event through AnalyticsImpl. A plain
 * server round trip reports once the response for the sent key arrives. A key also marked as a
 * user action reports only after markResponseReceivedAsUserAction. The sink lambda keeps only
 * turnaround_time properties in a blocking queue, which the tests poll with a timeout so reports
 * made on another thread are still caught.
 */
package com.rentavo.analytics

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber
import unnamed.ReplayKey

@RunWith(RobolectricTestRunner::class)
class TurnaroundTimeTrackerTest {
    /**
     * Filled by the sink lambda. Its blocking poll lets each test wait for a report or see that
     * none came.
     */
    private val sent = LinkedBlockingQueue<Map<String, Any?>>()
    /**
     * Any Mixpanel use throws, so the only captured output is what the sink lambda keeps.
     */
    private val tracker = RuntimeEnvironment.getApplication().let { app ->
        TurnaroundTimeTracker(
            AnalyticsImpl(
                Provider { error("no Mixpanel in this test") },
                FirebaseAnalytics.getInstance(app),
                { "device-1" },
                AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" },
                { event, properties -> if (event.name == "turnaround_time") sent += properties },
            ),
            Timber.Forest,
        )
    }

    @Test
    fun serverRoundTripIsReportedForTheChat() = runBlocking {
        val key = ReplayKey("lesson-1", 3)
        tracker.markMessageSentToServer(key)
        tracker.markTranscriptionReceived("tx-1")
        tracker.markResponseReceived(key, "tx-1")
        val properties = sent.poll(10, TimeUnit.SECONDS)!!
        // Only the key's first part is reported as lesson_uuid. Its index, 3, is not among the
        // checked properties.
        assertEquals("lesson-1", properties["lesson_uuid"])
        assertEquals("tx-1", properties["transaction_id"])
        assertEquals(0L, properties["time_ms"])
    }

    @Test
    fun userActionPathReportsOnlyWhenShownAndUnknownKeysAreIgnored() = runBlocking {
        val key = ReplayKey("lesson-1", 4)
        // This response is for a key that was never sent, so it must not report; the null poll
        // below covers it.
        tracker.markResponseReceived(ReplayKey("other", 1), "tx-0")
        tracker.markMessageSentAsUserAction(key)
        tracker.markMessageSentToServer(key)
        // For a key marked as a user action, this plain response is not enough to report.
        tracker.markResponseReceived(key, "tx-2")
        // The poll returns null only if nothing arrived within 300 ms.
        assertNull(sent.poll(300, TimeUnit.MILLISECONDS))
        tracker.markResponseReceivedAsUserAction(key, "tx-2")
        // The report carries the transaction id given to the user-action call.
        assertEquals("tx-2", sent.poll(10, TimeUnit.SECONDS)!!["transaction_id"])
    }
}
