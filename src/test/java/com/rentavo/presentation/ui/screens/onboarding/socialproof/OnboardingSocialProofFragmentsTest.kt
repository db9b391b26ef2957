/*
 * Opens the interests' and the time goal's social-proof fragments through the onboarding graph in
 * a FeatureFragmentHost. Each test seeds the app component's AppDataStore first, so the screen
 * reads those picks. The opens helper checks that the graph resolves the direction to the
 * fragment's class, then starts that fragment instance. nextGoesTo taps "Next" and compares the
 * emitted direction with the expected one.
 */
package com.rentavo.presentation.ui.screens.onboarding.socialproof

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.onboarding.interestssocialproof.InterestsSocialProofFragment
import com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof.TimeGoalSocialProofFragment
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
import unnamed.NavDirectionsViewModel
import unnamed.OnboardingInfoEntity

/**
 * The interests' and the time goal's social proofs: each direction opens its screen in the
 * onboarding graph, the screen shows what the learner picked, and next moves the flow on.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingSocialProofFragmentsTest {
    private val host = FeatureFragmentHost("{}")
    /**
     * The app component's own store, so what the test writes is what the fragments' view models
     * read.
     */
    private val store = (RuntimeEnvironment.getApplication() as App).component.localDataManagerProvider.get() as AppDataStore

    @After fun stop() = host.close()

    /**
     * Navigates a fresh onboarding graph and checks the destination class first; only then is the
     * given fragment started in the host.
     */
    private fun opens(action: Int, fragment: Fragment) {
        val graph = host.onboardingGraph().apply { navigate(action) }
        assertEquals(fragment::class.java.name, (graph.currentDestination as FragmentNavigator.Destination).className)
        host.start(fragment, navigation = true)
    }

    /**
     * Waits for the first navigation event after tapping "Next"; single fails if more than one
     * arrived.
     */
    private fun nextGoesTo(fragment: Fragment, viewModel: NavDirectionsViewModel, action: Int) {
        host.tap(fragment.requireView(), "Next")
        host.idleUntil { viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(action, viewModel.navigationEvents.replayCache.single().content.actionId)
    }

    @Test
    fun theInterestsSocialProofShowsALessonForEachPickedInterest() {
        // "Unknown" is expected to produce no lesson and no place in the header, which names only
        // Music and Travel.
        runBlocking { store.storeSelectedCategoriesNames(arrayListOf("Music", "Travel", "Unknown")) }
        val fragment = InterestsSocialProofFragment()
        opens(R.id.toInterestsSocialProofGlobal, fragment)
        host.idleUntil { host.texts(fragment).contains("Sharing a playlist") }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf("Learners who love Music, Travel practise with lessons like these:", "Checking in at the airport")))
        nextGoesTo(fragment, fragment.viewModel, R.id.toTimeGoalGlobal)
    }

    @Test
    fun theTimeGoalSocialProofShowsThePickedGoalAndTheLevelsFigures() {
        // The beginner level and 15-minute goal decide which figures the screen shows.
        runBlocking { store.updateOnboardingInfo(OnboardingInfoEntity(selfEvalLevel = "beginner_lvl1", dailySpeakingGoal = 15)) }
        val fragment = TimeGoalSocialProofFragment()
        opens(R.id.toTimeGoalSocialProofGlobal, fragment)
        // Waits for both the goal text and the second figure, since they may render at different
        // times.
        host.idleUntil { host.texts(fragment).contains("15 minutes a day") && host.texts(fragment).contains("10") }
        // The fifteen minutes' beginner figures.
        assertEquals(listOf("3", "10"), host.texts(fragment).filter { it.all(Char::isDigit) })
        nextGoesTo(fragment, fragment.viewModel, R.id.toRemindersGlobal)
    }
}
