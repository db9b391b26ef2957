package com.rentavo.presentation.ui.screens.main.league

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The league tab opens over the app's component and shows the backend stand-in's table, best first;
 * the ghost mode is kept; last week's ended league is shown until dismissed.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeagueFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

    @Test
    fun theTableIsShownAndTheGhostModeKept() {
        val fragment = host.start(LeagueFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.rankings.value.isNotEmpty() }
        assertEquals(listOf("Maya", "Tom"), fragment.viewModel.rankings.value.take(2).map { it.name })
        host.idleUntil { host.texts(fragment).containsAll(listOf("Maya", "Tom")) }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("Maya", "Tom")))

        // The toggle is sent, then the league loaded again from the stand-in.
        fragment.viewModel.onToggleGhostMode()
        host.idleUntil { fragment.viewModel.leagueInfo.value?.isGhost == true }
        assertTrue(fragment.viewModel.leagueInfo.value?.isGhost == true)
    }

    @Test
    fun theEndedLeagueIsShownUntilDismissed() {
        host.standIn!!.store.user("u8").apply { xp = 100; activeDays += LocalDate.now().minusWeeks(1).toString() }
        val fragment = host.start(LeagueFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.showLeagueEnding.value }
        assertEquals("You finished #2 of 5", fragment.viewModel.leagueInfo.value?.leagueEvent?.message)

        fragment.viewModel.dismissDialog()
        host.idleUntil { host.standIn!!.store.user("u8").settings["league_event_dismissed"] != null }
        fragment.viewModel.loadLeague()
        host.idleUntil { fragment.viewModel.leagueInfo.value?.leagueEvent?.seen == true }
        assertFalse(fragment.viewModel.showLeagueEnding.value)
    }
}
