/*
 * Checks where the middle paywall's navigateToPaywall leads. It uses UseCaseNavDirections over a
 * session use case whose device config comes from a source that returns a fixed Result. With
 * enableNoTrialPaywall false it must emit the trial direction carrying the opening context, and
 * with true the paywall direction. A failed fetch must emit one error carrying the failure, one
 * back event and no direction. Replay caches are read after a polling idle loop.
 */
package com.rentavo.presentation.ui.screens.subscription

import android.os.Looper
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.R
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.domain.usecase.SessionUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DeviceConfigSource
import unnamed.DeviceRemoteConfig
import unnamed.LoggerImpl
import unnamed.TimeProvider
import unnamed.UseCaseNavDirections

/** The middle paywall: the trial screen while the trial funnel is on, else the paywall; back when the check fails. */
@RunWith(RobolectricTestRunner::class)
class MiddlePaywallTest {
    /**
     * Each call builds a new cache on an Unconfined scope and a new use case chain, so one view
     * model's config never reaches another.
     */
    private fun middlePaywall(config: Result<DeviceRemoteConfig>) = UseCaseNavDirections(SessionUseCase(GetDeviceConfigUseCase(
        ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Dispatchers.Unconfined), LoggerImpl()),
        object : DeviceConfigSource { override suspend fun fetchDeviceRemoteConfig() = config },
        LoggerImpl(),
    )))

    /**
     * Steps the main looper 50 ms at a time until the condition holds or 10 s of wall time pass.
     * On timeout it returns quietly, and the next assertion fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theTrialFunnelDecidesBetweenTheTrialScreenAndThePaywall() {
        val trial = middlePaywall(Result.success(DeviceRemoteConfig(enableNoTrialPaywall = false)))
        trial.navigateToPaywall(OpeningContext.home)
        idleUntil { trial.navigationEvents.replayCache.isNotEmpty() }
        val toTrial = trial.navigationEvents.replayCache.single().content
        assertEquals(R.id.action_middlePaywallFragment_to_trialFragment, toTrial.actionId)
        assertEquals(OpeningContext.home, toTrial.arguments.getSerializable("openingContext"))
        // The busy flag must be cleared once the direction is chosen.
        assertFalse(trial.busy.value)

        val paywall = middlePaywall(Result.success(DeviceRemoteConfig(enableNoTrialPaywall = true)))
        paywall.navigateToPaywall(OpeningContext.onboarding)
        idleUntil { paywall.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_middlePaywallFragment_to_paywall, paywall.navigationEvents.replayCache.single().content.actionId)
    }

    @Test
    fun aFailedCheckIsReportedAndTheScreenGoesBack() {
        val vm = middlePaywall(Result.failure(IllegalStateException("offline")))
        vm.navigateToPaywall(OpeningContext.settings)
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() && vm.errorEvents.replayCache.isNotEmpty() }
        // The error's content is a pair whose second part is the throwable, and the source's
        // message arrives unchanged.
        assertEquals("offline", vm.errorEvents.replayCache.single().content.second?.message)
        assertEquals(1, vm.navigateBackEvents.replayCache.size)
        assertTrue(vm.navigationEvents.replayCache.isEmpty())
    }
}
