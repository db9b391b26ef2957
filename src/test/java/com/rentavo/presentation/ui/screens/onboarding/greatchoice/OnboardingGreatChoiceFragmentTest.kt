/*
 * Opens the great-choice destination in the onboarding graph and checks its fragment class. It
 * then stores a social proof author in the app component's data store before starting the
 * fragment, so the screen can read it. The test waits for the author's text, taps Next and expects
 * the view model's navigation event for the challenge step.
 */
package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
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
 * The reason step's social proof: its direction opens the screen in the onboarding graph, which
 * shows the stored author; next moves the flow on to the main challenge.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingGreatChoiceFragmentTest {
    private val host = FeatureFragmentHost("{}")

    @After fun stop() = host.close()

    @Test
    fun theGreatChoiceStepShowsTheStoredAuthorAndNextMovesOn() {
        // The current destination must be a fragment destination, or the cast below fails.
        val graph = host.onboardingGraph().apply { navigate(R.id.toGreatChoiceGlobal) }
        assertEquals(OnboardingGreatChoiceFragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)

        // The author is written before the fragment starts so the view model finds it when it
        // loads. The cast expects the component's provider to give an AppDataStore.
        val store = (RuntimeEnvironment.getApplication() as App).component.localDataManagerProvider.get() as AppDataStore
        runBlocking { store.storeSocialProofAuthor(SocialProofAuthors.DAVE.name) }
        val fragment = host.start(OnboardingGreatChoiceFragment(), navigation = true)
        host.idleUntil { host.texts(fragment).any { it.startsWith("Dave learned English") } }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("Great choice!", "Play", "Next")))

        host.tap(fragment.requireView(), "Next")
        // The replay cache still holds the emitted event, so it can be read after the tap.
        val viewModel = fragment.viewModel
        host.idleUntil { viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.toChallengeGlobal, viewModel.navigationEvents.replayCache.single().content.actionId)
    }
}
