/*
 * Starts the main flow for a learner with yesterday added to their active days and waits for the
 * home's unlock card. The test then taps the card, confirms the dialog, and polls the same home
 * until it shows the next lesson's title together with the unlocked notice.
 */
package com.rentavo.presentation.ui.screens.home

import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * The home's unlock of the next lesson, from the main flow's start on the backend's stand-in (a
 * class of its own).
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeUnlockTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    @Test
    fun theNextLessonUnlocksOnceConfirmed() {
        // A learner of some days: no first day's gift.
        host.standIn!!.store.user("u8").activeDays += LocalDate.now().minusDays(1).toString()
        // The flow starts only after the user is edited, so the first home load already sees
        // yesterday's activity.
        val flow = host.start(MainFlowHostFragment())
        fun homes() = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().filter { it.isResumed }
        host.idleUntil { homes().any { "Unlock the next lesson" in host.texts(it) } }
        // This fragment is kept and read again after the unlock, so the check expects the home to
        // update in place, not to be replaced.
        val home = homes().single()
        host.tap(home.requireView(), "Unlock the next lesson")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's confirming button.
        host.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Let's go")
        val unlocked = listOf("Asking for directions", "Next lesson unlocked")
        // Both texts must be on screen together before the assert.
        host.idleUntil { host.texts(home).containsAll(unlocked) }
        assertTrue(host.texts(home).toString(), host.texts(home).containsAll(unlocked))
    }
}
