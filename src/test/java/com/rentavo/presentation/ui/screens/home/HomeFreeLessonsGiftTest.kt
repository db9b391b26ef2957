package com.rentavo.presentation.ui.screens.home

import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The home's free lessons gift, from the main flow's start on the backend's stand-in (a class of its own for its dialog). */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFreeLessonsGiftTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    private fun homeShown() {
        val flow = host.start(MainFlowHostFragment())
        fun homes() = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().filter { it.isResumed }
        host.idleUntil { homes().any { "Start another lesson now" in host.texts(it) } }
    }

    @Test
    fun aNewFreeLearnersFirstHomeGivesTheGiftOnce() {
        homeShown()
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val gift = ShadowDialog.getLatestDialog()
        host.tap(gift.window!!.decorView, "Get the gift")
        host.idleUntil { !gift.isShowing }
        assertFalse(gift.isShowing)
        // The main flow started again reads the home again: the gift is given already.
        homeShown()
        val end = System.currentTimeMillis() + 3_000
        host.idleUntil { System.currentTimeMillis() > end }
        assertSame(gift, ShadowDialog.getLatestDialog())
    }
}
