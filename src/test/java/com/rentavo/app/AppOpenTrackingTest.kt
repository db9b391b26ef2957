/*
 * Builds the session starter through ProviderCombiner over a real AppDataStore and an
 * AnalyticsImpl whose sink records each event. trackAppOpenOnce is called twice, the test waits
 * until the store's first-launch flag clears and an event is recorded, and then exactly one
 * AppOpenEvent must have been sent. A fresh tracker over the same store then sends nothing.
 */
package com.rentavo.app

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.manager.AppDataStore
import dagger.internal.InstanceFactory
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AnalyticsSessionStarter
import unnamed.AppOpenEvent
import unnamed.ChatConfig
import unnamed.ProviderCombiner

/** The app's open is reported on the first launch ever, once, as AppComponent wires the tracker. */
@RunWith(RobolectricTestRunner::class)
class AppOpenTrackingTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The scope handed to the tracker is cancelled after each test, so nothing started in it
     * outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * It is synchronized because the sink may be called on IO threads while the test reads the
     * list.
     */
    private val sent: MutableList<AnalyticsEvent> = Collections.synchronizedList(mutableListOf())

    @After fun stop() = scope.cancel()

    /**
     * The provider's result is cast to AnalyticsSessionStarter, so any other type fails the test
     * here.
     */
    private fun tracker(store: AppDataStore, analytics: AnalyticsImpl) =
        ProviderCombiner(InstanceFactory.create(analytics), InstanceFactory.create(store), InstanceFactory.create(scope), 0).get()
            as AnalyticsSessionStarter

    @Test
    fun appOpenIsSentOnTheFirstLaunchOnly() = runBlocking {
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event },
        )
        val store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())

        val firstRun = tracker(store, analytics)
        firstRun.trackAppOpenOnce()
        // A second call in the same run must not add an event; the comparison below checks this.
        firstRun.trackAppOpenOnce()
        // Waits until the flag is stored as false and something was sent; withTimeout fails the
        // test after 10 s.
        withTimeout(10_000) { while (store.isFirstAppLaunch() || sent.isEmpty()) delay(20) }
        // The extra 300 ms gives a duplicate send time to appear before the list is compared.
        delay(300)
        assertEquals(listOf<AnalyticsEvent>(AppOpenEvent), sent.toList())

        // A later process: the flag is stored, so nothing more is sent.
        tracker(store, analytics).trackAppOpenOnce()
        // Gives the new tracker time to send, if it wrongly would.
        delay(300)
        assertFalse(store.isFirstAppLaunch())
        // The list still holds only the first run's AppOpenEvent.
        assertEquals(1, sent.size)
    }
}
