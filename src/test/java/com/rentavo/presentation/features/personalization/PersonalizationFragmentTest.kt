package com.rentavo.presentation.features.personalization

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ChatMessageResponse
import java.time.LocalDate

/** The personalization talk, opened by the home's banner: each question's option picked, the choices kept by the backend, the final confirmation's thumb, held, leaves. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalizationFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    /**
     * Waits until the question and its option are both on screen, asserts that they are, and taps
     * the option by its text.
     */
    private fun answer(screen: PersonalizationFragment, question: String, option: String) {
        host.idleUntil { host.texts(screen).containsAll(listOf(question, option)) }
        assertTrue(host.texts(screen).toString(), host.texts(screen).containsAll(listOf(question, option)))
        host.tap(screen.requireView(), option)
    }

    @Test
    fun theChoicesAreKeptAndTheConfirmationLeaves() {
        // Started with navigation so that the screen can leave once confirmed.
        val screen = host.start(PersonalizationFragment(), navigation = true)
        answer(screen, "What would you like your next lessons to be about?", "travel")
        answer(screen, "How should your tutor talk to you?", "naturally")
        // Waits for the confirmation control. The summary line checked next names both picks in
        // the order they were answered.
        host.idleUntil { "Hold to confirm" in host.texts(screen) }
        assertTrue(host.texts(screen).toString(), "Thanks! Your lessons will be about travel and naturally." in host.texts(screen))
        // Held two seconds, the thumb fills and the confirmation leaves.
        host.hold(screen.requireView(), "Hold to confirm", 2100)

        host.idleUntil { screen.viewModel.navigateBackEvents.replayCache.isNotEmpty() }
        assertTrue(screen.viewModel.navigateBackEvents.replayCache.isNotEmpty())
        val settings = host.standIn!!.store.user("u8").settings
        // Each value is stored as a JSON string, so its surrounding quotes are trimmed before
        // comparing.
        assertEquals(listOf("travel", "naturally"), listOf("interest", "style").map { settings["personalization_$it"]!!.toString().trim('"') })
    }

    @Test
    fun theHomesBannerOpensTheTalkAndBackLeavesIt() {
        // A learner of some days who has spoken in the day's lesson, no lesson passed: the banner's case.
        host.standIn!!.store.user("u8").activeDays += LocalDate.now().minusDays(1).toString()
        // The same local data source the home screen reads, so a message stored here counts as
        // speech in the day's lesson.
        val messages = (RuntimeEnvironment.getApplication() as App).component.eventHubProvider.get() as ChatLocalDataSource
        // Stored on the IO dispatcher, and finished before the main flow starts.
        runBlocking(Dispatchers.IO) { messages.userMessageReceived("lesson-1", ChatMessageResponse(0, 1, "s1", 0, 1_000, "Hello", null, false, false)) }
        val flow = host.start(MainFlowHostFragment())
        // Made the primary navigation fragment so that the activity's back press reaches the
        // navigation inside it.
        flow.parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(flow).commitNow()
        // Only resumed fragments of the main navigation host count; a screen on its way out is
        // left out.
        fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filter { it.isResumed }
        // Waits until a resumed home screen shows the banner text.
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { "Personalized" in host.texts(it) } }
        host.tap(screens().single().requireView(), "Personalized")
        val question = "What would you like your next lessons to be about?"
        host.idleUntil { screens().filterIsInstance<PersonalizationFragment>().any { question in host.texts(it) } }
        // After the tap, the only resumed screen must be the personalization one.
        assertTrue(screens().toString(), screens().single() is PersonalizationFragment)

        // Back is sent through the activity's dispatcher, the way a system back would arrive.
        screens().single().requireActivity().onBackPressedDispatcher.onBackPressed()
        host.idleUntil { screens().any { it is HomeFragment } }
        assertTrue(screens().toString(), screens().single() is HomeFragment)
    }
}
