package com.rentavo.presentation.features.streak.reached_goal

import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The reached goal screen opens over the app's component and shows the streak and its texts. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReachedStreakGoalFragmentTest {
    private val host = FeatureFragmentHost("""{"user_id":"u8","current_streak":7,"goals":[]}""")

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheStreakAndTheGoalChoice() {
        val fragment = host.start(ReachedStreakGoalFragment(), bundleOf("fromRepair" to true))
        host.idleUntil { fragment.viewModel.uiStateFlow.value.streak == 7 }
        val state = fragment.viewModel.uiStateFlow.value
        host.idleUntil { host.texts(fragment).contains(state.setGoalBtnTitle) }
        assertTrue(fragment.viewModel.animationRunning)
        assertEquals(7, state.streak)
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf(state.title, state.setGoalBtnTitle, state.declineGoalBtnTitle)))
    }
}
