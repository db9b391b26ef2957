package com.rentavo.presentation.ui.screens.subscription.paywalls

import androidx.core.os.bundleOf
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.subscription.MiddlePaywallFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.CloseButtonClick
import unnamed.SubscribeClick

/**
 * The paywall the home opens for a locked lesson, and the one the onboarding's end opens through the
 * middle paywall, over the app's component. Nobody is signed in to the store, so no plan is offered
 * and nothing can be bought (subscribing fails and says so); closing it goes back, or on to the main
 * host after the onboarding.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallFragmentTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    @Test
    fun thePaywallOpensInItsContextWithNothingBoughtAndItsCloseLeaves() {
        val fragment = host.start(PaywallFragment(), bundleOf("openingContext" to OpeningContext.home_before_lesson), navigation = true)
        host.idleUntil { fragment.viewModel.uiState.value.openingContext != null }
        assertEquals(OpeningContext.home_before_lesson, fragment.viewModel.uiState.value.openingContext)
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).contains("Close"))
        assertNull(fragment.viewModel.plansState.value)

        // No discount is offered: the first close leaves.
        fragment.viewModel.onIntent(CloseButtonClick)
        host.idleUntil { fragment.viewModel.navigateBackEvents.replayCache.isNotEmpty() }
        assertEquals(1, fragment.viewModel.navigateBackEvents.replayCache.size)
        assertTrue(fragment.viewModel.navigationEvents.replayCache.isEmpty())
    }

    @Test
    fun theOnboardingsEndOpensThePaywallWhereSubscribingFailsAndCloseGoesOnToTheMainHost() {
        // No trial funnel in the device config: the middle paywall opens the paywall.
        val middle = host.start(MiddlePaywallFragment(), bundleOf("openingContext" to OpeningContext.onboarding), navigation = true)
        host.idleUntil { middle.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_middlePaywallFragment_to_paywall, middle.viewModel.navigationEvents.replayCache.single().content.actionId)

        val fragment = host.start(PaywallFragment(), bundleOf("openingContext" to OpeningContext.onboarding), navigation = true)
        host.idleUntil { fragment.viewModel.uiState.value.openingContext != null }
        ShadowToast.reset()
        fragment.viewModel.onIntent(SubscribeClick)
        host.idleUntil { ShadowToast.getTextOfLatestToast() != null && !fragment.viewModel.busy.value }
        assertEquals(fragment.getString(R.string.Something_went_wrong_please_try_again_later), ShadowToast.getTextOfLatestToast())

        fragment.viewModel.onIntent(CloseButtonClick)
        host.idleUntil { fragment.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.navMainGraph, fragment.viewModel.navigationEvents.replayCache.single().content.actionId)
    }
}
