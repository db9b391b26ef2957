/*
 * Opens the home's daily lesson inside the main flow, sends one typed turn, opens that turn's
 * feedback sheet and pops back, then checks that the chat shows no "Connection lost" and still
 * gets the tutor's next reply. One host serves the whole test and is closed after it. The test
 * assigns flow before screens() reads it.
 */
package com.rentavo.presentation.ui.screens.home.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragment
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.DailyLessonItem

/** The home's lesson back from a turn's feedback sheet (a chat test: in a JVM of its own). */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFeedbackReturnTest {
    private val host = FeatureFragmentHost()
    /**
     * Set by the test itself, so screens() throws if it is called before the flow starts.
     */
    private lateinit var flow: MainFlowHostFragment

    @After fun stop() = host.close()

    /**
     * Only resumed children of the nav host count, so a screen that is kept on the back stack but
     * not resumed is left out.
     */
    private fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
        .childFragmentManager.fragments.filter { it.isResumed }

    @Test
    fun theTalkIsConnectedBackFromATurnsFeedback() {
        flow = host.start(MainFlowHostFragment())
        // continueLesson needs a DailyLessonItem, and the home's state holds none until it has
        // loaded.
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { home -> home.viewModel.uiState.value.items.any { it is DailyLessonItem } } }
        val home = screens().filterIsInstance<HomeFragment>().single()
        // Runs as a coroutine on the home's own scope, because continueLesson is called from
        // inside launch.
        home.lifecycleScope.launch { home.viewModel.continueLesson(home.viewModel.uiState.value.items.filterIsInstance<DailyLessonItem>().single()) }
        host.idleUntil { screens().any { it is ChatFragment } }
        val chat = screens().filterIsInstance<ChatFragment>().single()
        // The chat opens on voice input, and tapping "Type" switches it to the text field whose
        // hint is waited for next.
        host.idleUntil { "Type" in host.texts(chat) }
        host.tap(chat.requireView(), "Type")
        host.idleUntil { "Type your answer" in host.texts(chat) }
        // Waits for each turn's exact reply, so the next turn is only typed once the tutor has
        // answered.
        fun say(turn: String, reply: String) {
            host.type(chat.requireView(), turn)
            host.tap(chat.requireView(), "Send")
            host.idleUntil { reply in host.texts(chat) }
        }
        say("A coffee, please", "Good choice. Would you like anything to eat with that?")
        // The turn's Feedback is tapped once it shows, clickable.
        host.idleUntil { runCatching { act(chat.requireView(), "Feedback") }.isSuccess }
        host.idleUntil { screens().any { it is ChatFeedbackFragment } }
        // Back on the talk, it is still connected and the tutor answers the next turn.
        (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment).navController.popBackStack()
        host.idleUntil { screens().any { it is ChatFragment } }
        assertFalse(host.texts(chat).toString(), "Connection lost" in host.texts(chat))
        val reply = "Here you are. That will be five dollars. Have a nice day!"
        // A reply to a second turn shows the chat still reaches the tutor after the sheet closed.
        say("A muffin", reply)
        assertTrue(host.texts(chat).toString(), reply in host.texts(chat))
    }
}
