/*
 * Opens a chat screen in one of two ways for the chat tests and offers probes on its Compose
 * controls. lessonChat starts the main flow in the shared host, waits for the home to list a daily
 * lesson and continues it into a chat. practiceChat builds its own activity and nav controller,
 * starts on the practice tab and taps into unlimited talk. Both return only once the opening line
 * is on screen. enabled and tapFirst read the merged semantics tree under the given view, and stop
 * closes the host after each test.
 */
package com.rentavo.presentation.ui.screens.home.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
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
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.presentation.ui.screens.practice.PracticeFragment
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.DailyLessonItem

/**
 * The chat as the turn controls' tests open it (ChatTurnControlsTest, ChatReplyHelpTest, ChatTalkCourseTest,
 * ChatResetTest: a class each).
 */
class ChatTurnScreens {
    val host = FeatureFragmentHost()
    /**
     * Assigned only by practiceChat, so screens() can be called only after practiceChat has run.
     */
    private lateinit var activity: FragmentActivity

    fun stop() = host.close()

    /** The practice zone's chats shown. */
    fun screens(): List<Fragment> = activity.supportFragmentManager.fragments.filter { it is ChatFragment && it.isResumed }

    /** The home's daily lesson opened into its chat, as ChatFragmentTest opens it; its first line shown. */
    fun lessonChat(): ChatFragment {
        // The home and the chat live under this fragment's nav host container, which the local
        // screens() below reads in place of the activity-level member.
        val flow = host.start(MainFlowHostFragment())
        fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filter { it.isResumed }
        // Waits on the home view model's state rather than the rendered screen, so the lesson item
        // exists before the single() calls below; single() throws if there are none or several.
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { home -> home.viewModel.uiState.value.items.any { it is DailyLessonItem } } }
        val home = screens().filterIsInstance<HomeFragment>().single()
        val lesson = home.viewModel.uiState.value.items.filterIsInstance<DailyLessonItem>().single()
        // continueLesson runs in the home's lifecycle scope, so it is cancelled if the home is
        // destroyed; the chat then appears under the nav host.
        home.lifecycleScope.launch { home.viewModel.continueLesson(lesson) }
        host.idleUntil { screens().any { it is ChatFragment } }
        val chat = screens().filterIsInstance<ChatFragment>().single()
        // The chat counts as open only once the tutor's first line is rendered, so the test's taps
        // don't race the greeting.
        host.idleUntil { "Hi! Welcome to the café. What would you like to drink?" in host.texts(chat) }
        return chat
    }

    /** The practice tab's unlimited talk opened into its chat, as PracticeFragmentTest opens it; the greeting shown. */
    fun practiceChat(): ChatFragment {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        // The start destination is changed before the graph is assigned, because assigning the
        // graph navigates straight to its start.
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.practiceFragment) }
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is PracticeFragment && it.isResumed } }
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<PracticeFragment>().single()
        host.idleUntil { "Unlimited talk" in host.texts(tab) }
        host.tap(tab.requireView(), "Unlimited talk")
        host.idleUntil { screens().isNotEmpty() }
        // Throws if more than one chat is resumed at once.
        val chat = screens().single() as ChatFragment
        // Matches only the end of the line, so any lead-in before the question still passes.
        host.idleUntil { host.texts(chat).any { it.endsWith("What would you like to talk about?") } }
        return chat
    }

    /** Whether the control showing [label] takes taps. */
    fun enabled(view: View, label: String): Boolean {
        host.texts(view)
        // Compose puts the Disabled property on a control that is not enabled, so its absence
        // means taps go through.
        return SemanticsProperties.Disabled !in host.clickable(view, label).config
    }

    /** Taps the first control showing [label] (the text field's Close comes before the chat's). */
    fun tapFirst(view: View, label: String) {
        // Scans merged nodes in the tree's own order; first throws NoSuchElementException when no
        // clickable node carries exactly this text.
        view.root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the recomposition and any work the click posted before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first over children in index order; returns the view itself when it is a Compose root
     * and null for a leaf that is not.
     */
    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }
}
