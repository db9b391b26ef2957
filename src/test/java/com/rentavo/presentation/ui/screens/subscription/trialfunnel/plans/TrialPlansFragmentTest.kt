package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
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

/**
 * The trial's other plans over the app's component. Nobody is signed in to the store, so no plan is
 * offered and nothing can be bought; closing it goes back to the trial.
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
}
