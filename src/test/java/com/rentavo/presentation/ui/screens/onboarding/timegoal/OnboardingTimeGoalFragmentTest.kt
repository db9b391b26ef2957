package com.rentavo.presentation.ui.screens.onboarding.timegoal

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.OnboardingInfoEntity
import unnamed.TimeGoalOptions
import unnamed.ValueState

/**
 * The onboarding's time goal step: its direction opens the screen in the onboarding graph, which opens
 * over the app's component with its title and choices; the picked goal is saved by next and the flow
 * moves on.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTimeGoalFragmentTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    @Test
    fun theTimeGoalStepShowsItsChoicesAndNextSavesThePickedGoalAndMovesOn() {
        val graph = host.onboardingGraph().apply { navigate(R.id.toTimeGoalGlobal) }
        assertEquals(OnboardingTimeGoalFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)

        val fragment = host.start(OnboardingTimeGoalFragment(), navigation = true)
        val viewModel = fragment.viewModel
        val store = viewModel.onboardingHost.manager
        runBlocking { store.updateOnboardingInfo(OnboardingInfoEntity()) }
        assertEquals(TimeGoalOptions.ALL, viewModel.getData().filterIsInstance<ValueState>().map { it.computeValue() })
        host.idleUntil { host.texts(fragment).containsAll(listOf("10 min/day", "15 min/day", "I'm committed")) }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("How long do you want to speak each day?", "Pick your daily speaking goal.")))

        // Next waits for a pick; a second pick takes the first one's mark away.
        assertTrue(SemanticsProperties.Disabled in host.clickable(fragment.requireView(), "I'm committed").config)
        host.tap(fragment.requireView(), "10 min/day")
        host.tap(fragment.requireView(), "15 min/day")
        val rows = viewModel.getData().filterIsInstance<ValueState>()
        assertEquals(listOf(false, false, true, false), rows.map { it.flag.value })
        host.idleUntil { SemanticsProperties.Disabled !in host.clickable(fragment.requireView(), "I'm committed").config }

        host.tap(fragment.requireView(), "I'm committed")
        host.idleUntil { viewModel.navigationEvents.replayCache.isNotEmpty() && host.requests.any { "daily_speaking_goal" in it } }
        // The default onboarding goes on from the time goal to its social proof.
        assertEquals(R.id.toTimeGoalSocialProofGlobal, viewModel.navigationEvents.replayCache.single().content.actionId)
        assertTrue(host.requests.toString(), host.requests.any { "PUT" in it && "/students/u8/daily_speaking_goal" in it })
        assertEquals(15, runBlocking { store.getOnboardingInfo() }?.dailySpeakingGoal)
    }
}
