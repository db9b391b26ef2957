/*
 * Exercises AnalyticsImpl against a real Mixpanel instance aimed at a loopback address and a sink
 * lambda that records each event's name and properties in a blocking queue. The tests cover
 * property merging, an AppsFlyer event that does not reach the sink, ordering, identifying on
 * login and resetting on logout, removing a super property, and a throwing Mixpanel provider.
 * Mixpanel's own state is polled with waitFor, while sink output is read with nextSent.
 */
package com.rentavo.analytics.impl

import android.Manifest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.AnalyticsEvent
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LogoutSuccess
import unnamed.UserIdentifiedEvent
import unnamed.UserLoginEvent

@RunWith(RobolectricTestRunner::class)
class AnalyticsImplTest {
    /**
     * A minimal event named "screen" whose properties the test chooses, null included.
     */
    private class Screen(override val properties: Map<String, Any?>?) : AnalyticsEvent {
        override val name = "screen"
    }

    private val sent = LinkedBlockingQueue<Pair<String, Map<String, Any?>>>()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This block sits before the mixpanel property because Kotlin runs initializers in declaration
     * order, so the permission is in place when getInstance runs.
     */
    init {
        // Mixpanel starts only for an app that may use the network (the manifest asks for INTERNET).
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
    }

    /**
     * Uploads go to a loopback address, so nothing leaves the machine.
     */
    private val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply {
        setServerURL("http://127.0.0.1:9")
    }

    /**
     * By default every instance shares one Mixpanel; the failure test passes a provider that
     * throws instead.
     */
    private fun analytics(mixpanelProvider: Provider<MixpanelAPI> = Provider { mixpanel }) = AnalyticsImpl(
        mixpanelProvider,
        FirebaseAnalytics.getInstance(context),
        { "device-1" },
        AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" },
        { event, properties -> sent += event.name to properties },
    )

    /**
     * A missing event fails after 10 s, as a NullPointerException from !!, instead of hanging.
     */
    private fun nextSent() = sent.poll(10, TimeUnit.SECONDS)!!

    /**
     * Rechecks every 20 ms for up to 10 s, then asserts once more so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    @Test
    fun trackedEventReachesTheBackendWithEventPropertiesOverCallerOnes() {
        analytics().trackEvent(Screen(mapOf("a" to 2)), mapOf("a" to 1, "b" to 1, "platform" to "ios"))
        // The event's a=2 beats the caller's a=1, the caller's b=1 is kept, and platform is forced
        // to android over the caller's ios.
        assertEquals("screen" to mapOf("a" to 2, "b" to 1, "platform" to "android"), nextSent())
    }

    @Test
    fun appsFlyerEventsSkipTheBackend() {
        val analytics = analytics()
        analytics.trackEvent(UserIdentifiedEvent(), null)
        analytics.trackEvent(Screen(null), null)
        assertEquals("screen", nextSent().first)
        // Events arrive in order, so an empty queue after "screen" shows that UserIdentifiedEvent
        // never reached the sink.
        assertTrue(sent.isEmpty())
    }

    @Test
    fun eventsReachTheBackendInTheOrderTheyWereTracked() {
        val analytics = analytics()
        repeat(20) { analytics.trackEvent(Screen(mapOf("n" to it)), null) }
        // Twenty events must come out numbered 0 to 19, in the order they were tracked.
        assertEquals((0 until 20).toList(), List(20) { nextSent().second["n"] })
    }

    @Test
    fun loginIdentifiesTheUserAndLogoutForgetsThem() {
        val analytics = analytics()
        analytics.trackEvent(UserLoginEvent(AnalyticsEvent.LoginMethod.email, "a@b.c", "user-1"), null)
        // The login sets Mixpanel's distinct id to the user id and registers the email as a super
        // property.
        waitFor { mixpanel.distinctId == "user-1" && mixpanel.superProperties.optString("email") == "a@b.c" }
        // The login event itself does not reach the sink.
        assertTrue(sent.isEmpty())

        analytics.trackEvent(LogoutSuccess.INSTANCE, null)
        assertEquals("logout_success", nextSent().first)
        // Logout reaches the sink, changes the distinct id away from the user and drops the email
        // super property.
        assertNotEquals("user-1", mixpanel.distinctId)
        assertFalse(mixpanel.superProperties.has("email"))
    }

    @Test
    fun nullUserPropertyRemovesTheSuperProperty() {
        // Two super properties are registered directly, so the test can show that a null value
        // removes only the one named.
        mixpanel.registerSuperProperties(JSONObject().put("level", "b1").put("goal", "work"))
        analytics().setUserProperty("level", null)
        waitFor { !mixpanel.superProperties.has("level") }
        assertEquals("work", mixpanel.superProperties.getString("goal"))
    }

    @Test
    fun failingMixpanelDoesNotStopTheEventReachingTheBackend() {
        // The provider throws on get, yet the event still reaches the sink.
        analytics(Provider { throw IllegalStateException("no mixpanel") }).trackEvent(Screen(null), null)
        assertEquals("screen", nextSent().first)
    }
}
