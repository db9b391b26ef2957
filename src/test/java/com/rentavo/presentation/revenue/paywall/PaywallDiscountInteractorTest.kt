/*
 * Exercises PaywallDiscountInteractor and the paywall discount flows over testStore(), a hand-set
 * clock and an entitlement source whose lookup always fails. Tests write a UserConfiguration or
 * PaywallDiscountLocalState into the store, call one of the interactor's entry points, and then
 * read back the local state, the flows or remainingDuration. A new interactor is built for every
 * call, so anything carried from one call to the next must live in the store. The clock moves only
 * when a test adds to now.
 */
package com.rentavo.presentation.revenue.paywall

import com.rentavo.analytics.AnalyticsEvent.DiscountOfferType
import com.rentavo.domain.entities.DismissersDiscountType
import com.rentavo.domain.testStore
import com.rentavo.presentation.revenue.ActiveEntitlementSource
import com.rentavo.presentation.revenue.RevenueCatInstance
import com.rentavo.presentation.ui.screens.main.UserEmailProvider
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.rentavo.presentation.ui.screens.subscription.paywalls.observeDismissDiscount
import com.rentavo.presentation.ui.screens.subscription.paywalls.observeEntryDiscount
import com.rentavo.presentation.ui.screens.subscription.paywalls.observeOfferedDiscount
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AuthGateway
import unnamed.LoginDataAuthGateway
import unnamed.ContextFactory
import unnamed.DismissersDiscountConfig
import unnamed.LoginData
import unnamed.OnboardingInfoEntity
import unnamed.PaywallDiscountConfig
import unnamed.PaywallDiscountLocalState
import unnamed.PopupOffered
import unnamed.PopupSkipped
import unnamed.PurchaseRequestMapper
import unnamed.TimeProvider
import unnamed.UserConfiguration

@RunWith(RobolectricTestRunner::class)
class PaywallDiscountInteractorTest {
    private val store = testStore()
    /**
     * Start time in milliseconds; tests add to it to move the clock.
     */
    private var now = 1_000_000L
    private val clock = object : TimeProvider {
        override fun currentTimeMillis() = now
    }

    /** The program's entitlement source; with nobody signed in its lookup fails, which counts as none. */
    private fun entitlements(): ActiveEntitlementSource {
        val app = RuntimeEnvironment.getApplication()
        val auth = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException("signed out"))
            override suspend fun isLoggedIn() = false
            override suspend fun logout(navigateToOnboarding: Boolean) = Result.success(Unit)
            override suspend fun fetchOnboardingInfo(): Result<OnboardingInfoEntity> = Result.failure(IllegalStateException("signed out"))
        }
        val mixpanel = MixpanelAPI.getInstance(app, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(app), { "device-1" },
            AppsFlyerConfig(app, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        val context = object : ContextFactory { override val context = app }
        val revenueCat = RevenueCatInstance(context, UserIdProvider(store, auth), UserEmailProvider(store, auth), analytics)
        return ActiveEntitlementSource(revenueCat, UserIdProvider(store, auth), PurchaseRequestMapper())
    }

    private fun interactor() = PaywallDiscountInteractor(store, clock, entitlements())

    /**
     * Turns on a 30% dismiss discount of the given type with a 30-minute window; every other
     * setting stays at UserConfiguration.Default.
     */
    private suspend fun dismissOffer(type: DismissersDiscountType) = store.updateUserRemoteConfigInfo(
        UserConfiguration.Default.copy(
            paywallDismissDiscountValue = "30",
            dismissersDiscount = DismissersDiscountConfig(true, type, 30.minutes),
        ),
    )

    @Test
    fun aLimitedTimeDismissOfferStartsItsCountdownOnceAndIsResolvedWithIt() = runBlocking {
        dismissOffer(DismissersDiscountType.LIMITED_TIME)

        assertSame(PopupOffered, interactor().onCloseOrBack())
        // 30 minutes is 1 800 000 ms, so with the clock at 1 000 000 the window ends at 2 800 000.
        val endsAt = now + 30.minutes.inWholeMilliseconds
        assertEquals(endsAt, store.getPaywallDiscountLocalState().discountWindowEndsAtEpochMillis)

        // One minute later the popup is offered again, but the stored end stays at 2 800 000.
        now += 60_000
        assertSame(PopupOffered, interactor().onCloseOrBack())
        assertEquals("offering again never extends the window", endsAt,
            store.getPaywallDiscountLocalState().discountWindowEndsAtEpochMillis)

        val offer = interactor().resolveDismissDiscountOffer()
        assertEquals(30, offer.percentage)
        assertEquals(DiscountOfferType.limited_time, offer.type)
        assertEquals(endsAt, offer.expiresAtEpochMs)
        assertEquals(30L, offer.offerDurationMinutes)
        // Thirty minutes minus the one that has passed leaves 29.
        assertEquals(29.minutes, remainingDuration(store.getUserRemoteConfigInfo()!!, store.getPaywallDiscountLocalState(), now))
    }

    @Test
    fun theDismissPopupIsSkippedWithoutAnOfferAfterItWasShownOrAfterAOneTimeDecline() = runBlocking {
        // The default config has no dismiss discount, so both entry points skip the popup.
        assertSame(PopupSkipped, interactor().onCloseOrBack())
        assertSame(PopupSkipped, interactor().onPaywallAchieved())

        dismissOffer(DismissersDiscountType.ONETIME)
        // A local state with a one-time decline skips the popup, even though an offer is set up.
        store.updatePaywallDiscountLocalState(PaywallDiscountLocalState(oneTimeOfferPermanentlyDeclined = true))
        assertSame(PopupSkipped, interactor().onCloseOrBack())

        // A new local state with only the shown flag set also skips the popup; the decline flag is
        // not set here.
        store.updatePaywallDiscountLocalState(PaywallDiscountLocalState(hasShownDismissDiscountPopup = true))
        assertSame(PopupSkipped, interactor().onCloseOrBack())
    }

    @Test
    fun acceptingAOneTimeOfferOpensAtLeastASecondLongWindowThatADeclineHides() = runBlocking {
        // A one-time offer with a zero-length window.
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(
            dismissersDiscount = DismissersDiscountConfig(true, DismissersDiscountType.ONETIME, 0.seconds)))

        // Accepting opens a window of at least one second: with 0 s configured, it ends at now +
        // 1000.
        interactor().onAcceptOfferFromPopup()

        val local = store.getPaywallDiscountLocalState()
        assertEquals(now + 1_000, local.acceptedOfferWindowEndsAtEpochMillis)
        val config = store.getUserRemoteConfigInfo()!!
        assertEquals(1.seconds, remainingDuration(config, local, now))
        // A decline hides the remaining time, and at now + 1000 it is null as well, so the
        // window's end is exclusive.
        assertNull(remainingDuration(config, local.copy(oneTimeOfferPermanentlyDeclined = true), now))
        assertNull(remainingDuration(config, local, now + 1_000))
    }

    @Test
    fun anEntryOfferStandsOnThePaywallUntilItIsDismissed() = runBlocking {
        // A 40% entry discount on the paywall with a 30-minute one-time window; no dismiss
        // discount is set.
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(
            discountedPaywallDiscountValue = 40, discountedPaywall = PaywallDiscountConfig(true, DismissersDiscountType.ONETIME, 30.minutes)))
        assertEquals(40, store.observeOfferedDiscount().first()?.percentage)
        assertNull(store.observeDismissDiscount().first())

        // Dismissing removes the entry offer from its flow and leaves nothing for the popup when
        // the paywall is reached.
        interactor().dismissEntryDiscountOffer()

        assertNull(store.observeEntryDiscount().first())
        assertSame(PopupSkipped, interactor().onPaywallAchieved())
    }
}
