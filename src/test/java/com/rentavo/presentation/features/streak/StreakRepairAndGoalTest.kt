package com.rentavo.presentation.features.streak

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.features.streak.goals.SetGoalFragment
import com.rentavo.presentation.features.streak.repairing.RepairStreakFragment
import com.rentavo.start.StartRunner
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the streak overview, through the main graph: the calendar of the streak's days, a broken
 * streak repaired, and a goal set and read back.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreakRepairAndGoalTest {
    private val host = FeatureFragmentHost()
    /**
     * Set by overview and read by resumed to find fragments.
     */
    private lateinit var activity: FragmentActivity

    @After fun stop() = host.close()

    /** The streak overview, as the profile graph holds it, for a learner whose lessons were on [daysAgo]. */
    private fun overview(vararg daysAgo: Long): StreakFragment {
        host.standIn!!.store.user("u8").activeDays += daysAgo.map { LocalDate.now().minusDays(it).toString() }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        // The profile graph is made to start at the streak and the root to start at the profile,
        // so the streak opens as it does inside the profile.
        val graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply {
            (findNode(R.id.profileFragment) as NavGraph).setStartDestination(R.id.streakFragment)
            setStartDestination(R.id.profileFragment)
        }
        // The learner's gems, as the profile hands them on to the streak.
        controller.setGraph(graph, Bundle().apply { putInt("gems", 0) })
        return resumed()
    }

    /**
     * Waits until a resumed fragment of type F exists, then returns it; single() fails if more
     * than one is present.
     */
    private inline fun <reified F : Fragment> resumed(): F {
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    @Test
    fun theCalendarShowsABrokenStreaksDaysAndTheRepairBringsItBack() {
        // Active four, three and two days ago, with neither yesterday nor today, so the streak
        // counts as broken and the repair offer is raised.
        val streak = overview(4, 3, 2)
        host.idleUntil { streak.viewModel.showRepairDialog.value }
        assertTrue(streak.viewModel.showRepairDialog.value)
        // The calendar: this month, and the streak's three days as its current range.
        val today = LocalDate.now()
        val month = "${today.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())} ${today.year}"
        assertTrue(host.texts(streak).toString(), month in host.texts(streak))
        val range = streak.viewModel.streakState.value!!.history.single()
        // The one range runs from four days ago to two days ago and is not marked passed.
        assertEquals(listOf(today.minusDays(4).toString(), today.minusDays(2).toString(), "false"), listOf(range.start.toString(), range.end.toString(), range.passed.toString()))

        streak.viewModel.onRepairClick()
        val repaired = resumed<RepairStreakFragment>()
        host.idleUntil { "Your 4 day streak is back!" in host.texts(repaired) }
        assertTrue(host.texts(repaired).toString(), "Your 4 day streak is back!" in host.texts(repaired))
    }

    @Test
    fun aGoalSetIsReadBack() {
        // Active today, so the streak is not broken.
        val streak = overview(0)
        streak.viewModel.onSetGoalClick()
        val setGoal = resumed<SetGoalFragment>()
        host.idleUntil { "7 days (10 gems)" in host.texts(setGoal) }
        host.tap(setGoal.requireView(), "7 days (10 gems)")
        host.tap(setGoal.requireView(), "Commit to my goal")
        // The goal screen is done once it is removing or no longer resumed, which shows the commit
        // was handled.
        host.idleUntil { setGoal.isRemoving || !setGoal.isResumed }

        val goals = runBlocking { setGoal.viewModel.streakUseCase(forceRefresh = true) }.getOrThrow()!!.goals
        assertEquals(listOf(7), goals.map { (it as com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalProgressDto).goalDays })
    }
}
