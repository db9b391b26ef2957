package com.rentavo.presentation.ui.screens.subscription.plans

import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.settings.SettingsFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.UndefinedPlan

/**
 * The settings' plan row opens the plans screen over the app's component; the billing stand-in
 * answers unpaid, so no plan is held and the screen says so and leaves.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlansFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

    @Test
    fun thePlanRowOpensThePlansWhichAnUnpaidLearnerLeavesWithAnError() {
        val settings = host.start(SettingsFragment(), navigation = true)
        val planRow = settings.getString(R.string.settings_plan)
        host.idleUntil { host.texts(settings).contains(planRow) }
        host.tap(settings.requireView(), planRow)
        host.idleUntil { settings.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.navPlans, settings.viewModel.navigationEvents.replayCache.single().content.actionId)

        ShadowToast.reset()
        val fragment = host.start(PlansFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.navigateBackEvents.replayCache.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(UndefinedPlan, fragment.viewModel.uiState.value?.plan)
        assertEquals(fragment.getString(R.string.Something_went_wrong_please_try_again_later), ShadowToast.getTextOfLatestToast())
    }
}
