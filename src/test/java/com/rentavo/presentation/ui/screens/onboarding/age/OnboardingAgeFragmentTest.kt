package com.rentavo.presentation.ui.screens.onboarding.age

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.onboarding.agelooraunavailable.OnboardingAgeRentavoUnavailableFragment
import com.rentavo.presentation.ui.screens.onboarding.dispatch.OnboardingDispatchFragment
import com.rentavo.presentation.ui.screens.onboarding.parentalConsent.ParentalConsentFragment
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
import unnamed.OnboardingInfoEntity
import unnamed.ParentalConsentIntent

/**
 * The onboarding's age step against the backend's stand-in: a 12 to 15 answer, confirmed, is saved and
 * goes on to the parental consent step and past it; back on the age screen, an under 12 answer is saved, and once the
 * onboarding info is loaded again (as the start loads it) the dispatch stops at the unavailable screen.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingAgeFragmentTest {
    private val host = FeatureFragmentHost()
    private val app = RuntimeEnvironment.getApplication() as App
    private val store = app.component.localDataManagerProvider.get() as AppDataStore

    @After fun stop() = host.close()

    /** The screen that the onboarding graph opens by [actions] from its start, the dispatch. */
    private fun opened(vararg actions: Int) =
        (host.onboardingGraph().apply { actions.forEach { navigate(it) } }.currentDestination as FragmentNavigator.Destination).className

    private val fragment by lazy { host.start(OnboardingAgeFragment(), navigation = true) }

    /**
     * Picks [label] on the age screen (one screen for both answers, as the phone's back returns to it),
     * confirms it, and gives the direction that the flow takes.
     */
    private fun answer(label: String): Int {
        val before = fragment.viewModel.navigationEvents.replayCache.lastOrNull()
        host.idleUntil { label in host.texts(fragment) && SemanticsProperties.Disabled !in host.clickable(fragment.requireView(), label).config }
        assertTrue(SemanticsProperties.Disabled !in host.clickable(fragment.requireView(), label).config)
        assertTrue(host.texts(fragment).containsAll(listOf("How old are you?", "We'll fit your lessons to your age.")))
        host.tap(fragment.requireView(), label)
        // The youngest ranges are asked to confirm, in a dialog window of its own whose yes confirms the age.
        host.idleUntil { fragment.viewModel.status.value.first }
        fragment.viewModel.confirmAge()
        host.idleUntil { fragment.viewModel.navigationEvents.replayCache.lastOrNull() !== before }
        return fragment.viewModel.navigationEvents.replayCache.last().content.actionId
    }

    @Test
    fun aTeenGoesOnThroughParentalConsentAndAnUnderTwelveAnswerStopsAtTheUnavailableScreen() {
        assertEquals(OnboardingAgeFragment::class.java.name, opened(R.id.toAgeGlobal))
        runBlocking { store.updateOnboardingInfo(OnboardingInfoEntity()) }
        val user = host.standIn!!.store.user("u8")

        assertEquals(R.id.toParentConsentGlobal, answer("12–15"))
        assertEquals("12_15", user.string("age_range"))
        assertEquals(ParentalConsentFragment::class.java.name, opened(R.id.toParentConsentGlobal))
        val consent = host.start(ParentalConsentFragment(), navigation = true)
        consent.viewModel.onIntent(ParentalConsentIntent.OnNameChange("Anna"))
        consent.viewModel.onIntent(ParentalConsentIntent.OnDOBChange("1980-05-01"))
        consent.viewModel.onIntent(ParentalConsentIntent.OnEmailChange("parent@example.com"))
        host.idleUntil { SemanticsProperties.Disabled !in host.clickable(consent.requireView(), "Next").config }
        host.tap(consent.requireView(), "Next")
        host.idleUntil { consent.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.toLevelGlobal, consent.viewModel.navigationEvents.replayCache.single().content.actionId)
        assertTrue(user.settings["parental_consent"].toString().contains("parent@example.com"))

        answer("Under 12")
        assertEquals("under_12", user.string("age_range"))
        runBlocking { app.component.reviewProvider.get().fetchOnboardingInfo().getOrThrow() }
        assertEquals(true, runBlocking { store.getOnboardingInfo() }?.ageRestricted)
        val dispatch = host.start(OnboardingDispatchFragment(), navigation = true)
        host.idleUntil { dispatch.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.to_onboardingAgeRentavoUnavailableFromDispatch, dispatch.viewModel.navigationEvents.replayCache.single().content.actionId)
        assertEquals(OnboardingAgeRentavoUnavailableFragment::class.java.name, opened(R.id.to_onboardingAgeRentavoUnavailableFromDispatch))
        val stop = host.start(OnboardingAgeRentavoUnavailableFragment())
        host.idleUntil { "Log out" in host.texts(stop) }
        assertTrue(host.texts(stop).containsAll(listOf("The app isn't available for your age yet", "Write to support")))
    }
}
