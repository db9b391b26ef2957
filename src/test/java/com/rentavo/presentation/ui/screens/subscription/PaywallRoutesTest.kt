package com.rentavo.presentation.ui.screens.subscription

import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallFragment
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans.TrialPlansFragment
import com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial.TrialFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ActionMiddlePaywallFragmentToPaywall
import unnamed.ActionMiddlePaywallFragmentToTrialFragment
import unnamed.NavigateToDestination
import unnamed.OnboardingCraftingToMiddlePaywallArgs
import unnamed.PaywallDestination

/**
 * Where an unpaid learner is shown the paywall, through the app's graphs with the directions the
 * view models emit: the home's locked lesson; after the onboarding the middle paywall, then the
 * trial (and its other plans) or the paywall, which leave for the main host.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallRoutesTest {
    /** Fragment destinations that only stand on the back stack (no fragment is made). */
    @Navigator.Name("fragment")
    private class ScreenNavigator : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    private fun controller(graph: Int) = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(ScreenNavigator())
        setGraph(graph)
    }

    /** MainActivity's graph at the onboarding's last screen. */
    private fun afterOnboarding() = controller(R.navigation.initial_nav_graph).apply {
        navigate(R.id.action_global_to_onboarding)
        navigate(R.id.toCraftingExperienceGlobal)
        navigate(OnboardingCraftingToMiddlePaywallArgs(OpeningContext.onboarding))
    }

    private fun NavHostController.screen() = (currentDestination as FragmentNavigator.Destination).className

    private fun NavHostController.openingContext() = currentBackStackEntry!!.arguments!!.getSerializable("openingContext")

    @Test
    fun theHomesLockedLessonOpensThePaywall() {
        val controller = controller(R.navigation.main_nav_graph)
        controller.navigate(PaywallDestination(OpeningContext.home_before_lesson))
        assertEquals(PaywallFragment::class.java.name, controller.screen())
        assertEquals(OpeningContext.home_before_lesson, controller.openingContext())
    }

    @Test
    fun aFreeLearnerGoesFromTheOnboardingThroughThePaywallToTheMainHost() {
        val controller = afterOnboarding()
        assertEquals(MiddlePaywallFragment::class.java.name, controller.screen())

        controller.navigate(ActionMiddlePaywallFragmentToPaywall(OpeningContext.onboarding))
        assertEquals(PaywallFragment::class.java.name, controller.screen())
        assertEquals(OpeningContext.onboarding, controller.openingContext())

        // The paywall left in the onboarding context: the main host alone on the back stack.
        controller.navigate(NavigateToDestination(R.id.navMainGraph))
        assertEquals(MainFlowHostFragment::class.java.name, controller.screen())
        assertEquals(listOf(R.id.navInitialGraph, R.id.mainFlowHostFragment), controller.currentBackStack.value.map { it.destination.id })
    }

    @Test
    fun whileTheTrialFunnelIsOnTheMiddlePaywallOpensTheTrialAndItsOtherPlans() {
        val controller = afterOnboarding()
        controller.navigate(ActionMiddlePaywallFragmentToTrialFragment(OpeningContext.onboarding))
        assertEquals(TrialFragment::class.java.name, controller.screen())
        assertEquals(OpeningContext.onboarding, controller.openingContext())
        controller.navigate(NavigateToDestination(R.id.action_trialFragment_to_trialPlansFragment))
        assertEquals(TrialPlansFragment::class.java.name, controller.screen())
    }
}
