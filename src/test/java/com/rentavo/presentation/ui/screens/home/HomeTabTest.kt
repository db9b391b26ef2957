package com.rentavo.presentation.ui.screens.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.features.streak.repairing.RepairStreakFragment
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayFragment
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The home tab's cards, from the main flow's start on the backend's stand-in. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    /** The main flow, the primary navigation fragment as the activity's nav host makes the screen it shows. */
    private val flow by lazy {
        host.start(MainFlowHostFragment()).also { it.parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(it).commitNow() }
    }

    private fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
        .childFragmentManager.fragments.filter { it.isResumed }

    /** The home once it shows [text]. */
    private fun home(text: String): HomeFragment {
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { text in host.texts(it) } }
        return screens().filterIsInstance<HomeFragment>().single()
    }

    @Test
    fun theLessonsKeyTakeawayCardOpensTheTakeawayAndBackLeavesIt() {
        val home = home("Could I have a coffee, please?")
        host.tap(home.requireView(), "Could I have a coffee, please?")
        host.idleUntil { screens().filterIsInstance<TakeawayFragment>().any { "Asking politely" in host.texts(it) } }
        val takeaway = screens().filterIsInstance<TakeawayFragment>().single()
        assertTrue(host.texts(takeaway).toString(), "Asking politely" in host.texts(takeaway))
        // The click is recorded on the backend, after the screen is asked for.
        val seen = { host.standIn!!.store.user("u8").settings.containsKey("takeaway_seen_takeaway-1") }
        host.idleUntil(seen)
        assertTrue(seen())

        takeaway.requireActivity().onBackPressedDispatcher.onBackPressed()
        host.idleUntil { screens().any { it is HomeFragment } }
        assertTrue(screens().toString(), screens().single() is HomeFragment)
    }

    @Test
    fun startingAnotherLessonSkipsTheDaysLessonAndOpensTheLibrary() {
        val home = home("Start another lesson now")
        host.tap(home.requireView(), "Start another lesson now")
        host.idleUntil { screens().any { it is ContentLibraryFragment } }
        assertTrue(screens().toString(), screens().single() is ContentLibraryFragment)
        assertEquals("skipped", host.standIn!!.store.user("u8").progress["lesson-1"])
    }

    @Test
    fun aBrokenStreaksRepairOfferRepairsIt() {
        host.standIn!!.store.user("u8").activeDays += listOf(4L, 3L, 2L).map { LocalDate.now().minusDays(it).toString() }
        home("Start another lesson now")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        host.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Let's go ")
        host.idleUntil { screens().filterIsInstance<RepairStreakFragment>().any { "Your 4 day streak is back!" in host.texts(it) } }
        val repaired = screens().filterIsInstance<RepairStreakFragment>().single()
        assertTrue(host.texts(repaired).toString(), "Your 4 day streak is back!" in host.texts(repaired))
    }
}
