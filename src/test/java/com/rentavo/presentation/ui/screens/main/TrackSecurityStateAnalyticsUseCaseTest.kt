/*
 * Builds a security-state tracker over a repository and an analytics object whose callback queues
 * each event's name and properties. The repository's attestation always returns a recognized,
 * strong, licensed verdict, and its tamper signals come from the test app. Tracking startup twice
 * and then foreground yields exactly two events, so the same source twice in a row is reported
 * once. The queue is read with timeouts, so a late event is waited for and a missing one fails
 * instead of hanging.
 */
package com.rentavo.presentation.ui.screens.main

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.AnalyticsEvent.SecurityStateObserved.Source
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.security.api.AccountLicensingStatus
import com.rentavo.security.api.AppIntegrityStatus
import com.rentavo.security.api.AttestationProvider
import com.rentavo.security.api.AttestationRequest
import com.rentavo.security.api.DeviceIntegrityStatus
import com.rentavo.security.impl.SecurityStateRepositoryImpl
import com.rentavo.security.impl.TamperSignalsProviderImpl
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.IntegrityVerdict
import unnamed.SecurityRiskEvaluator

@RunWith(RobolectricTestRunner::class)
class TrackSecurityStateAnalyticsUseCaseTest {
    /**
     * Filled by the analytics callback; being a blocking queue, it lets the test wait for each
     * event.
     */
    private val tracked = LinkedBlockingQueue<Pair<String, Map<String, Any?>>>()

    private fun useCase(): TrackSecurityStateAnalyticsUseCase {
        val app = RuntimeEnvironment.getApplication()
        val verdict = IntegrityVerdict(AppIntegrityStatus.PLAY_RECOGNIZED, DeviceIntegrityStatus.STRONG, AccountLicensingStatus.LICENSED)
        val provider = object : AttestationProvider {
            override suspend fun getAttestation(request: AttestationRequest) = Result.success(verdict)
        }
        // Tamper signals read the Robolectric app's own package manager and package name.
        val repository = SecurityStateRepositoryImpl(provider, TamperSignalsProviderImpl(app, app.packageManager, app.packageName), SecurityRiskEvaluator())
        val mixpanel = MixpanelAPI.getInstance(app, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel },
            FirebaseAnalytics.getInstance(app),
            { "device-1" },
            AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" },
            { event, properties -> tracked += event.name to properties },
        )
        return TrackSecurityStateAnalyticsUseCase(repository, analytics)
    }

    @Test
    fun theStateIsReportedOncePerSourceInARow() = runBlocking {
        val track = useCase()
        track(Source.startup)
        track(Source.startup)
        track(Source.foreground)
        // Takes two events and waits up to 10 s for each one. The !! fails if an event never
        // comes, and each one must be named security_state_observed.
        val (first, second) = List(2) { tracked.poll(10, TimeUnit.SECONDS)!! }.map { (name, properties) ->
            assertEquals("security_state_observed", name)
            properties
        }
        // A quiet 200 ms wait shows the second startup call tracked nothing.
        assertEquals(null, tracked.poll(200, TimeUnit.MILLISECONDS))
        assertEquals("startup", first["source"])
        assertEquals("foreground", second["source"])
        // Not installed from Play under the test, so that signal is among the reason codes.
        assertEquals(true, "not_play_store_installed" in (first["reason_codes"] as String).split(","))
    }
}
