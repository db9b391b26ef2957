/*
 * Tests word look-up and text selection in a home lesson's chat. Before the lesson opens, user
 * "u8"'s native language is set in the store of host.standIn. The test then taps a tutor word,
 * long presses words to start and stretch a selection, translates and looks it up, and ends later
 * selections with Close and Cancel. Every action goes through act, and every result is polled from
 * the screen texts or the view model's selectionActions. stop only closes the host.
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

/** A tutor's word looked up, and a selection made, stretched, translated, looked up, closed and cancelled (beside ChatLessonControlsTest, in a JVM of its own). */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatLessonWordsTest {
    private val host = FeatureFragmentHost()
    private lateinit var flow: MainFlowHostFragment

    @After fun stop() = host.close()

    private fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
        .childFragmentManager.fragments.filter { it.isResumed }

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

    @Test
    fun theTutorsWordsAreLookedUpAndSelected() {
        // Written before openLesson, so the chat loads with this native language.
        host.standIn!!.store.user("u8").settings["native_language"] = language("pt")
        val chat = openLesson()
        // A tap looks the word up (no look-up screen is built: the chat stays).
        act(chat.requireView(), "Welcome")
        // single() checks that the chat is still the only resumed screen after the tap.
        assertTrue(screens().single() is ChatFragment)
        // A long press selects the word and opens the selection's menu; another stretches it.
        act(chat.requireView(), "café.", long = true)
        host.idleUntil { "café." in host.texts(chat) && "Look up" in host.texts(chat) }
        act(chat.requireView(), "What", long = true)
        // A second long press on another word extends the selection, whose text then reads "café.
        // What".
        host.idleUntil { "café. What" in host.texts(chat) }
        // The menu's Translate (it stands above the tutor's line's) translates the selection.
        act(chat.requireView(), "Translate")
        // The cast is nullable because selectionActions holds no value when nothing is selected;
        // the wait ends once a translation is present.
        host.idleUntil { (chat.viewModel.chatState.value.selectionActions.value as SelectionActions?)?.translation != null }
        // The text is read once the wait has ended, then compared with the two texts that follow
        // the selection on screen.
        val translated = (chat.viewModel.chatState.value.selectionActions.value as SelectionActions).translation!!
        // The translation shows under the selected text.
        assertEquals(host.texts(chat).toString(), listOf("café. What", translated), host.texts(chat).dropWhile { it != "café. What" }.take(2))
        // Look up closes the selection menu, which the disappearance of "Look up" confirms.
        act(chat.requireView(), "Look up")
        host.idleUntil { "Look up" !in host.texts(chat) }
        // The menu's Close and Cancel each end the selection.
        act(chat.requireView(), "drink?", long = true)
        host.idleUntil { "Look up" in host.texts(chat) }
        act(chat.requireView(), "Close")
        host.idleUntil { "Look up" !in host.texts(chat) }
        act(chat.requireView(), "like", long = true)
        host.idleUntil { "Look up" in host.texts(chat) }
        act(chat.requireView(), "Cancel")
        host.idleUntil { "Look up" !in host.texts(chat) }
        // The failure message lists the screen's texts in case the menu is still showing.
        assertFalse(host.texts(chat).toString(), "Look up" in host.texts(chat))
    }
}
