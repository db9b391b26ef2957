/*
 * Tests a home lesson's chat controls with the same openLesson setup as its sibling tests. It also
 * defines act and roots, the top-level helpers that the lesson tests in this package use to find a
 * Compose node by its text or content description and to invoke its click or long click. Dialog
 * contents come from ShadowDialog.getLatestDialog, so dialog() always means the dialog that was
 * created most recently. stop clears the system properties, the ShadowAudioRecord source and the
 * ShadowMediaCodec codecs before closing the host.
 */
package com.rentavo.presentation.ui.screens.home.chat

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import backend.language
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.features.chat.ChatMode
import com.rentavo.presentation.features.chat.SelectionActions
import com.rentavo.presentation.features.lesson_challenges.LessonChallengesFragment
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.presentation.ui.screens.home.stories.StoriesFragment
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import unnamed.DailyLessonItem

/**
 * The chat's controls around the talk, in the home's lesson on the backend's stand-in: the lesson's
 * info and challenges, help's reports and share, and the stories, in one chat (the words:
 * ChatLessonWordsTest; the connection and the avatar: ChatLessonConnectionTest).
 */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatLessonControlsTest {
    private val host = FeatureFragmentHost()
    private lateinit var flow: MainFlowHostFragment

    /**
     * Clears the audio source and codecs registered with Robolectric's shadows along with both
     * properties, then closes the host.
     */
    @After fun stop() {
        System.clearProperty("backend.lesson_challenges")
        System.clearProperty("backend.chat_drops")
        ShadowAudioRecord.clearSource()
        ShadowMediaCodec.clearCodecs()
        host.close()
    }

    private fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
        .childFragmentManager.fragments.filter { it.isResumed }

    /** The home's lesson opened, its tutor's first line shown. */
    private fun openLesson(): ChatFragment {
        flow = host.start(MainFlowHostFragment())
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { home -> home.viewModel.uiState.value.items.any { it is DailyLessonItem } } }
        val home = screens().filterIsInstance<HomeFragment>().single()
        val lesson = home.viewModel.uiState.value.items.filterIsInstance<DailyLessonItem>().single()
        home.lifecycleScope.launch { home.viewModel.continueLesson(lesson) }
        host.idleUntil { screens().any { it is ChatFragment } }
        val chat = screens().filterIsInstance<ChatFragment>().single()
        host.idleUntil { "Welcome" in host.texts(chat) }
        return chat
    }

    /**
     * Requires that a dialog has already been created: with none, getLatestDialog() returns null
     * and this call throws.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun theLessonsInfoChallengesHelpAndStories() {
        // Set before openLesson so the lesson loads with the property in place; stop clears it.
        System.setProperty("backend.lesson_challenges", "")
        val chat = openLesson()
        act(chat.requireView(), "Lesson info")
        // The info dialog opens after a later pass of the looper, so the test polls until it is
        // showing.
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's texts are passed as the failure message, so a failed check shows what was
        // actually rendered.
        assertTrue(host.texts(dialog()).toString(), "Ordering coffee" in host.texts(dialog()))
        act(dialog(), "Challenges")
        // The challenges count appears in the chat behind the dialog, not in the dialog itself.
        host.idleUntil { "Challenges 0/2" in host.texts(chat) }
        act(dialog(), "Close")
        // "!= true" also holds when getLatestDialog() returns null, so the wait ends whether the
        // dialog was dismissed or none exists.
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertTrue(host.texts(chat).toString(), host.texts(chat).containsAll(listOf("Order a drink politely", "Ask for something to eat")))
        act(chat.requireView(), "Lesson goals")
        act(chat.requireView(), "Order a drink politely")
        // Help: report a problem, report the message, share the lesson (the stand-in keeps the share).
        act(chat.requireView(), "Help")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(host.texts(dialog()).toString(), host.texts(dialog()).containsAll(listOf("Report a problem", "Report message", "Share it")))
        act(dialog(), "Report a problem")
        act(dialog(), "Report message")
        act(dialog(), "Share it")
        // Sharing is confirmed through the store of host.standIn: the test polls user "u8"'s
        // settings until a key starting with "shared_" appears.
        host.idleUntil { host.standIn!!.store.user("u8").settings.keys.any { it.startsWith("shared_") } }
        act(dialog(), "Close")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        // getLatestDialog() still returns the dismissed dialog, so isShowing is read on it
        // directly.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        act(chat.requireView(), "Stories")
        host.idleUntil { screens().any { it is StoriesFragment } }
        // single() also proves the chat is no longer resumed once Stories opens.
        assertTrue(screens().toString(), screens().single() is StoriesFragment)
    }
}

/** The first node of [view]'s top window showing [label] (its text or its description), tapped or long pressed. */
internal fun act(view: View, label: String, long: Boolean = false) {
    // long chooses OnLongClick in place of OnClick; the node search is the same for both.
    val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
    // Collects the unmerged semantics nodes of every Compose root under view, so a label inside a
    // button is matched on its own. A node matches when one of its Text entries equals the label
    // or its content-description list contains it. From each match, the search walks up through
    // the parents to the first node that has the action. For example, a "Send" text with no
    // OnClick inside a clickable button resolves to the button. firstNotNullOf throws if no match
    // has such an ancestor.
    val node = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
        .firstNotNullOf { node -> generateSequence(node) { it.parent }.firstOrNull { action in it.config } }
    // After the action is invoked, the main looper is idled so the recomposition and posted work
    // it causes have run before act returns.
    node.config[action].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Depth-first search of the view tree: a ViewRootForTest is returned without descending into it,
 * and children are visited in index order, which sets what "first" means in act.
 */
private fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}
