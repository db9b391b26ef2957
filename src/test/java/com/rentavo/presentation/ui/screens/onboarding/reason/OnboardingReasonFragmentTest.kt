package com.rentavo.presentation.ui.screens.onboarding.reason

import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The onboarding's reason step: its direction opens the screen in the onboarding graph, which lists
 * the goals the backend's onboarding answer offers; the picked goal is sent by continue, kept by the
 * backend, and the flow moves on.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingReasonFragmentTest {
    private val host = FeatureFragmentHost(null)

    @After fun stop() = host.close()

    @Test
    fun theReasonStepListsTheGoalsAndContinueSendsThePickAndMovesOn() {
        val graph = host.onboardingGraph().apply { navigate(R.id.toReasonGlobal) }
        assertEquals(OnboardingReasonFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)

        val gateway = (RuntimeEnvironment.getApplication() as App).component.vocabularyProvider.get() as OnboardingGateway
        runBlocking { gateway.fetchOnboardingInfo().getOrThrow() }
        val fragment = host.start(OnboardingReasonFragment(), navigation = true)
        val viewModel = fragment.viewModel
        host.idleUntil { host.texts(fragment).contains("Travel") }
        assertTrue(host.texts(fragment).contains("Why are you learning English?"))
        assertEquals(
            setOf("Career", "Skills", "Education", "Travel", "Family & Friends", "Media", "Other"),
            viewModel.selectableItems().map { it.describe() }.toSet(),
        )
        assertEquals("Other", viewModel.selectableItems().last().describe())

        host.tap(fragment.requireView(), "Travel")
        host.idleUntil { viewModel.canContinue().value }
        host.tap(fragment.requireView(), "Continue")
        host.idleUntil { viewModel.navigationEvents.replayCache.isNotEmpty() }
        // The default onboarding goes on from the reason to its social proof.
        assertEquals(R.id.toGreatChoiceGlobal, viewModel.navigationEvents.replayCache.single().content.actionId)
        assertEquals(listOf("user_goal_id_3"), runBlocking { gateway.fetchOnboardingInfo().getOrThrow().userGoalVerticals })
    }
}
