package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import androidx.core.os.bundleOf
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial.TrialFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.SeeAllPlans
import unnamed.StartTrial

/**
 * The trial funnel over the app's component: the trial screen the onboarding's end opens, and its
 * other plans. Nobody is signed in to the store, so no plan is offered and nothing can be
 * bought (the trial's start fails and says so); closing the plans goes back to the trial.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrialPlansFragmentTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    @Test
    fun theScreenOpensWithNothingToBuyAndItsCloseLeaves() {
        val fragment = host.start(TrialPlansFragment(), navigation = true)
        host.idleUntil { host.texts(fragment).contains("Close") }
        assertNull(fragment.viewModel.uiState.value.content)
        assertFalse(fragment.viewModel.uiState.value.isLoading)

        fragment.viewModel.onIntent(TrialPlansIntent.Close)
        host.idleUntil { fragment.viewModel.navigateBackEvents.replayCache.isNotEmpty() }
        assertEquals(1, fragment.viewModel.navigateBackEvents.replayCache.size)
        assertTrue(fragment.viewModel.eventsFlow.replayCache.isEmpty())
    }

    @Test
    fun theTrialCantStartUnpaidAndSaysSoThenItsOtherPlansOpen() {
        val fragment = host.start(TrialFragment(), bundleOf("openingContext" to OpeningContext.onboarding), navigation = true)
        val viewModel = fragment.viewModel
        ShadowToast.reset()

        // The store sells no trial here: the start fails and the screen says so.
        viewModel.onIntent(StartTrial)
        host.idleUntil { ShadowToast.getTextOfLatestToast() != null && !viewModel.busy.value }
        assertEquals(fragment.getString(R.string.Something_went_wrong_please_try_again_later), ShadowToast.getTextOfLatestToast())
        assertNull(viewModel.screenContentFlow.value.paywallState)

        viewModel.onIntent(SeeAllPlans)
        host.idleUntil { viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_trialFragment_to_trialPlansFragment, viewModel.navigationEvents.replayCache.single().content.actionId)
    }
}
