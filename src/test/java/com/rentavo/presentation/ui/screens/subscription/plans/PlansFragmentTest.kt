package com.rentavo.presentation.ui.screens.subscription.plans

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.UndefinedPlan

/** The settings' plan row opens the plans screen over the app's component; the billing stand-in answers unpaid, so no plan is held. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlansFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

    @Test
    fun anUnpaidLearnerHoldsNoPlan() {
        val fragment = host.start(PlansFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.uiState.value != null }
        assertEquals(UndefinedPlan, fragment.viewModel.uiState.value?.plan)
    }
}
