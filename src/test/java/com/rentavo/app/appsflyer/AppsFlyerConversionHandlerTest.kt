/*
 * Feeds AppsFlyerConversionHandler the same conversion payload twice and then an attribution
 * failure, and checks what reaches analytics. AnalyticsImpl gets a tracking callback that puts
 * each event name and its properties into a blocking queue. The test can therefore wait for events
 * delivered off the calling thread. Exactly two events are expected: one success carrying the
 * media source and one failure carrying the error text.
 */
package com.rentavo.app.appsflyer

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import dagger.internal.InstanceFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ContextModuleProvider

@RunWith(RobolectricTestRunner::class)
class AppsFlyerConversionHandlerTest {
    /**
     * Filled by the analytics callback; poll with a timeout lets each check wait up to a limit
     * instead of failing on a slow delivery.
     */
    private val tracked = LinkedBlockingQueue<Pair<String, Map<String, Any?>>>()

    @Test
    fun aRepeatedConversionPayloadIsTrackedOnceAndFailuresAreTracked() {
        val app = RuntimeEnvironment.getApplication()
        val mixpanel = ContextModuleProvider(Any(), InstanceFactory.create(app)).get() as MixpanelAPI
        val analytics = AnalyticsImpl(
            { mixpanel },
            FirebaseAnalytics.getInstance(app),
            { "device-1" },
            AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" },
            { event, properties -> tracked += event.name to properties },
        )
        val handler = AppsFlyerConversionHandler(analytics)

        handler.onConversionDataSuccess(mutableMapOf("media_source" to "ads"))
        handler.onConversionDataSuccess(mutableMapOf("media_source" to "ads"))
        handler.onAttributionFailure("no link")

        val (success, data) = tracked.poll(10, TimeUnit.SECONDS)!!
        assertEquals("af_conversion_data_success" to "ads", success to data["media_source"])
        val (failure, error) = tracked.poll(10, TimeUnit.SECONDS)!!
        assertEquals("af_open_attribution_failure" to "no link", failure to error["error"])
        // A third poll that times out after 200 ms and returns null shows that the repeated
        // payload was not tracked a second time.
        assertEquals(null, tracked.poll(200, TimeUnit.MILLISECONDS))
    }
}
