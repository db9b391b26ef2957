package com.rentavo.presentation.ui.screens.home.chat

import android.Manifest
import android.view.View
import androidx.compose.ui.node.RootForTest
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import android.os.Looper
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.presentation.ui.screens.practice.PracticeFragment
import com.rentavo.start.StartRunner
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.DailyLessonItem
import unnamed.RentavoResponse

/**
 * The chat's own controls of a turn (ChatTurnControls), on the chat as the program opens it (the
 * home's daily lesson, the practice tab's unlimited talk) over the backend's stand-in: typing a
 * turn, help with a reply, the talk's course and the reset of the practice zone's talk.
 */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTurnControlsTest {
    private val host = FeatureFragmentHost()

    @After fun stop() {
        // Compose's apply notice for the last state writes runs here, as a queue dropped at the test's end would
        // keep the later tests' screens from recomposing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        host.close()
    }

    @Test
    fun typingATurn() {
        val chat = lessonChat()
        val view = chat.requireView()
        // A lesson's talk has no reset.
        assertFalse(host.texts(chat).toString(), "Reset" in host.texts(chat))
        host.tap(view, "Type")
        host.idleUntil { "Type your answer" in host.texts(chat) }
        assertFalse(enabled(view, "Send"))
        host.type(view, "A coffee, please")
        assertTrue(enabled(view, "Send"))
        host.tap(view, "Send")
        // The typed turn is the learner's, the tutor answers it and the field is emptied.
        val reply = "Good choice. Would you like anything to eat with that?"
        host.idleUntil { host.texts(chat).containsAll(listOf("A coffee, please", reply, "Type your answer")) }
        assertTrue(host.texts(chat).toString(), host.texts(chat).containsAll(listOf("A coffee, please", reply, "Type your answer")))
        // The field's Close (before the chat's own) closes it.
        tapFirst(view, "Close")
        host.idleUntil { "Type your answer" !in host.texts(chat) }
        assertTrue(host.texts(chat).toString(), "Type" in host.texts(chat))
    }

    @Test
    fun helpWithAReply() {
        val chat = practiceChat()
        val view = chat.requireView()
        // The reply options: the greeting's suggestions and the two more that opening them asked for.
        host.idleUntil { enabled(view, "Reply options") }
        host.tap(view, "Reply options")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        var dialog = ShadowDialog.getLatestDialog()
        val asked = "I would like to talk about movies."
        host.idleUntil { asked in host.texts(dialog.window!!.decorView) }
        assertTrue(host.texts(dialog.window!!.decorView).toString(), host.texts(dialog.window!!.decorView).containsAll(listOf("I would like to talk about music.", asked)))
        // Dismissed by the phone's back, then opened again and closed.
        dialog.onBackPressed()
        host.idleUntil { !dialog.isShowing }
        host.tap(view, "Reply options")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog = ShadowDialog.getLatestDialog()
        host.idleUntil { asked in host.texts(dialog.window!!.decorView) }
        host.tap(dialog.window!!.decorView, "Close")
        host.idleUntil { !dialog.isShowing }
        // A picked option is the learner's turn, which the tutor answers.
        host.tap(view, "Reply options")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog = ShadowDialog.getLatestDialog()
        host.idleUntil { asked in host.texts(dialog.window!!.decorView) }
        host.tap(dialog.window!!.decorView, asked)
        val echo = "You said: \"$asked\". Why do you say that?"
        host.idleUntil { echo in host.texts(chat) }
        assertTrue(host.texts(chat).toString(), host.texts(chat).containsAll(listOf(asked, echo)))

        // The hint shows the tutor's line's first suggestion, which said is the learner's next turn.
        host.idleUntil { enabled(view, "Hint") }
        host.tap(view, "Hint")
        host.idleUntil { "Use this reply" in host.texts(chat) }
        val first = "I would like to talk about music."
        assertTrue(host.texts(chat).toString(), first in host.texts(chat))
        host.tap(view, "Use this reply")
        host.idleUntil { "You said: \"$first\". Why do you say that?" in host.texts(chat) && "Use this reply" !in host.texts(chat) }
        // Suggest a reply shows it once the line's suggestions have come.
        host.idleUntil { enabled(view, "Suggest a reply") }
        host.tap(view, "Suggest a reply")
        host.idleUntil { "Use this reply" in host.texts(chat) }
        assertTrue(host.texts(chat).toString(), "Use this reply" in host.texts(chat))
    }

    @Test
    fun theTalksCourse() {
        val chat = practiceChat()
        val view = chat.requireView()
        // The talk's topics (the stand-in's are the data file's interests), a picked one and the next.
        host.idleUntil { "Music" in host.texts(chat) }
        host.tap(view, "Music")
        host.idleUntil { "Let's talk about music. What do you like about music?" in host.texts(chat) }
        host.tap(view, "Next topic")
        host.idleUntil { "Let's talk about sports. What do you like about sports?" in host.texts(chat) }
        assertTrue(host.texts(chat).toString(), "Let's talk about sports. What do you like about sports?" in host.texts(chat))
        // Skip stops the tutor's line that plays.
        host.idleUntil { chat.viewModel.player.playingFlowReadOnly.value }
        host.tap(view, "Skip")
        host.idleUntil { !chat.viewModel.player.playingFlowReadOnly.value }
        assertFalse(chat.viewModel.player.playingFlowReadOnly.value)

        // Regenerate: the learner's turn is answered anew.
        host.tap(view, "Type")
        host.idleUntil { "Type your answer" in host.texts(chat) }
        host.type(view, "I like football")
        host.tap(view, "Send")
        val echo = "You said: \"I like football\". Why do you say that?"
        host.idleUntil { echo in host.texts(chat) }
        fun answer() = chat.viewModel.chatState.value.messages.value.filterIsInstance<RentavoResponse>().last()
        val before = answer().transactionUniqueId
        host.idleUntil { enabled(view, "Regenerate") }
        host.tap(view, "Regenerate")
        host.idleUntil { answer().text == echo && answer().transactionUniqueId != before }
        assertNotEquals(before, answer().transactionUniqueId)

        // Speak again asks for the learner's turn: with the microphone granted, it records.
        shadowOf(chat.requireActivity().application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        host.tap(view, "Speak again")
        host.idleUntil { chat.viewModel.sessionState.isRecording.value }
        assertTrue(chat.viewModel.sessionState.isRecording.value)
        host.tap(view, "Stop")
        host.idleUntil { !chat.viewModel.sessionState.isRecording.value }

        // A closed talk shows Continue, which connects it again.
        chat.viewModel.chatRepository.closeMessagesStream(false)
        host.idleUntil { "Continue" in host.texts(chat) }
        host.tap(view, "Continue")
        host.idleUntil { "Continue" !in host.texts(chat) }
        assertFalse(host.texts(chat).toString(), "Continue" in host.texts(chat))
    }

    @Test
    fun theResetStartsANewTalk() {
        val chat = practiceChat()
        val view = chat.requireView()
        host.idleUntil { "Reset" in host.texts(chat) }
        // Reset asks first: Cancel keeps the talk.
        host.tap(view, "Reset")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(host.texts(dialog.window!!.decorView).toString(), "Reset this talk?" in host.texts(dialog.window!!.decorView))
        host.tap(dialog.window!!.decorView, "Cancel")
        host.idleUntil { !dialog.isShowing }
        assertTrue(screens().single() === chat)
        // Confirmed, a new talk opens with the tutor's greeting.
        host.tap(view, "Reset")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog = ShadowDialog.getLatestDialog()
        host.tap(dialog.window!!.decorView, "Reset")
        host.idleUntil { screens().any { it is ChatFragment && it !== chat } }
        val fresh = screens().filterIsInstance<ChatFragment>().single()
        host.idleUntil { host.texts(fresh).any { it.endsWith("What would you like to talk about?") } }
        // Start over begins another at once.
        host.idleUntil { "Start over" in host.texts(fresh) && enabled(fresh.requireView(), "Start over") }
        host.tap(fresh.requireView(), "Start over")
        host.idleUntil { screens().any { it is ChatFragment && it !== fresh } }
        val next = screens().filterIsInstance<ChatFragment>().single()
        host.idleUntil { host.texts(next).any { it.endsWith("What would you like to talk about?") } }
        assertEquals(listOf(next), screens())
    }

    private lateinit var activity: FragmentActivity

    private fun screens(): List<Fragment> = activity.supportFragmentManager.fragments.filter { it is ChatFragment && it.isResumed }

    /** The home's daily lesson opened into its chat, as ChatFragmentTest opens it; its first line shown. */
    private fun lessonChat(): ChatFragment {
        val flow = host.start(MainFlowHostFragment())
        fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filter { it.isResumed }
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { home -> home.viewModel.uiState.value.items.any { it is DailyLessonItem } } }
        val home = screens().filterIsInstance<HomeFragment>().single()
        val lesson = home.viewModel.uiState.value.items.filterIsInstance<DailyLessonItem>().single()
        home.lifecycleScope.launch { home.viewModel.continueLesson(lesson) }
        host.idleUntil { screens().any { it is ChatFragment } }
        val chat = screens().filterIsInstance<ChatFragment>().single()
        host.idleUntil { "Hi! Welcome to the café. What would you like to drink?" in host.texts(chat) }
        return chat
    }

    /** The practice tab's unlimited talk opened into its chat, as PracticeFragmentTest opens it; the greeting shown. */
    private fun practiceChat(): ChatFragment {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.practiceFragment) }
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is PracticeFragment && it.isResumed } }
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<PracticeFragment>().single()
        host.idleUntil { "Unlimited talk" in host.texts(tab) }
        host.tap(tab.requireView(), "Unlimited talk")
        host.idleUntil { screens().isNotEmpty() }
        val chat = screens().single() as ChatFragment
        host.idleUntil { host.texts(chat).any { it.endsWith("What would you like to talk about?") } }
        return chat
    }

    /** Whether the control showing [label] takes taps. */
    private fun enabled(view: View, label: String): Boolean {
        host.texts(view)
        return SemanticsProperties.Disabled !in host.clickable(view, label).config
    }

    /** Taps the first control showing [label] (the text field's Close comes before the chat's). */
    private fun tapFirst(view: View, label: String) {
        view.root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }
}
