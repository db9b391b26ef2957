package com.rentavo.presentation.ui.screens.main.settings.goal

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The learning goal screen over the app's component and the backend's stand-in: the goals listed, a pick saved on Continue and read back. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LearningGoalFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

    private fun opened(): LearningGoalFragment {
        val fragment = host.start(LearningGoalFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.goalsState.value.isNotEmpty() }
        return fragment
    }

    @Test
    fun aPickedGoalIsSavedAndReadBack() {
        val fragment = opened()
        host.idleUntil { host.texts(fragment).contains("Travel") }
        assertEquals(listOf("Career", "Skills", "Education", "Travel", "Family & Friends", "Media", "Other"),
            fragment.viewModel.goalsState.value.map { it.value.name })
        host.tap(fragment.requireView(), "Travel")
        host.idleUntil { fragment.viewModel.canContinue.value }
        host.tap(fragment.requireView(), "Continue")
        host.idleUntil { fragment.viewModel.navigateBackEvents.replayCache.isNotEmpty() }
        val again = opened()
        assertEquals(setOf("user_goal_id_3"), again.viewModel.selectedGoals)
    }
}
