/*
 * Hands purchase results straight to PaywallUiStateUtils.handlePurchaseResult, with a plain
 * NavDirectionsViewModelImpl as the screen and two callbacks that record retry and next. It then
 * reads the shown messages from the screen's error events. Analytics gets an event sink that
 * stores each event's name, so the test can count paywall_error events once they arrive.
 */
package com.rentavo.presentation.ui.screens.subscription

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.presentation.revenue.MakePurchaseException
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import java.time.Duration
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PurchaseFailedException

/** What a paywall does with a purchase's result: go on, show the error, or offer to retry. */
@RunWith(RobolectricTestRunner::class)
class PurchaseResultTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Synchronized because the sink may be called off the test thread, while the test polls the
     * list with Thread.sleep.
     */
    private val sent = Collections.synchronizedList(mutableListOf<String>())
    private val analytics = AnalyticsImpl(
        { MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") } },
        FirebaseAnalytics.getInstance(context), { "device-1" },
        AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event.name },
    )

    /** Hands [result] to the paywall's handler; answers the messages shown and which callbacks ran. */
    private fun handle(result: Result<Boolean>): Pair<List<String>, List<String>> {
        // A new screen for each call keeps each result's messages apart from the others.
        val screen = NavDirectionsViewModelImpl()
        val called = mutableListOf<String>()
        PaywallUiStateUtils.handlePurchaseResult(screen, result, analytics, context, { called += "retry" }, { called += "next" })
        // Runs 100 ms of main-looper time, so posted error events reach the replay cache before it
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return screen.errorEvents.replayCache.map { it.content.first } to called
    }

    @Test
    fun onlyAnActiveEntitlementGoesOnAndOnlyAFailedPurchaseOffersARetry() {
        assertEquals(emptyList<String>() to listOf("next"), handle(Result.success(true)))
        // An inactive entitlement is reported, but neither goes on nor retries.
        assertEquals(listOf("") to emptyList<String>(), handle(Result.success(false)))

        // A cancelled purchase shows nothing and calls nothing. A pending payment shows an empty
        // message and offers no retry.
        val cancelled = MakePurchaseException(PurchasesError(PurchasesErrorCode.PurchaseCancelledError, "cancelled"), "annual")
        assertEquals(emptyList<String>() to emptyList<String>(), handle(Result.failure(cancelled)))
        val declined = MakePurchaseException(PurchasesError(PurchasesErrorCode.PaymentPendingError, "pending"), "annual")
        assertEquals(listOf("") to emptyList<String>(), handle(Result.failure(declined)))

        assertEquals(listOf(context.getString(R.string.str_purchase_failed_try_again)) to listOf("retry"),
            handle(Result.failure(PurchaseFailedException("store refused"))))
        // Four of the five results handed in must log paywall_error. This loop waits up to 10 s of
        // wall time for them to arrive.
        val end = System.currentTimeMillis() + 10_000
        while (sent.count { it == "paywall_error" } < 4 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(4, sent.count { it == "paywall_error" })
    }
}
