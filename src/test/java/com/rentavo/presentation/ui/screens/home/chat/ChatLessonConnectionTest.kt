/*
 * Runs UI tests of a home lesson's chat end to end under Robolectric. Each test calls openLesson,
 * which starts MainFlowHostFragment in a FeatureFragmentHost, waits until the home lists a
 * DailyLessonItem, continues that lesson, and waits until the resulting ChatFragment shows
 * "Welcome". The tests then tap Compose nodes by label with act, defined in
 * ChatLessonControlsTest.kt in the same package, and poll the chat's view model state with
 * host.idleUntil. System properties that a test sets before opening the lesson are cleared in
 * stop, and the host is closed there too.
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
 * The chat's connection dropped by the stand-in and reconnected, the avatar shown, tapped, hidden
 * and auto-play turned off, and each showing of the avatar stopping the tutor's line (beside
 * ChatLessonControlsTest, in a JVM of its own).
 */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatLessonConnectionTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets a host of
     * its own, which stop closes.
     */
    private val host = FeatureFragmentHost()
    /**
     * Assigned only by openLesson, so calling screens() before openLesson throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flow: MainFlowHostFragment

    /**
     * Clears both properties after every test, although only one test here sets
     * backend.chat_drops; clearing a key that was never set changes nothing. The host is closed
     * last.
     */
    @After fun stop() {
        System.clearProperty("backend.lesson_challenges")
        System.clearProperty("backend.chat_drops")
        host.close()
    }

    /**
     * Looks up the NavHostFragment in main_nav_host_container and keeps only its resumed children,
     * so a screen that is being replaced drops out. Callers that use single() rely on exactly one
     * screen being resumed.
     */
    private fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
        .childFragmentManager.fragments.filter { it.isResumed }

    private fun openLesson(): ChatFragment {
        flow = host.start(MainFlowHostFragment())
        // Home may still be loading, so this polls until some resumed HomeFragment's state
        // contains a DailyLessonItem.
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { home -> home.viewModel.uiState.value.items.any { it is DailyLessonItem } } }
        val home = screens().filterIsInstance<HomeFragment>().single()
        // single() fails the test if the home lists no daily lesson or more than one.
        val lesson = home.viewModel.uiState.value.items.filterIsInstance<DailyLessonItem>().single()
        // continueLesson runs in the home's lifecycleScope; the coroutine only moves on once the
        // host idles, so the next line waits for the chat screen.
        home.lifecycleScope.launch { home.viewModel.continueLesson(lesson) }
        host.idleUntil { screens().any { it is ChatFragment } }
        val chat = screens().filterIsInstance<ChatFragment>().single()
        // Waiting for the tutor's first line means every test starts acting on a chat that has
        // already rendered.
        host.idleUntil { "Welcome" in host.texts(chat) }
        return chat
    }

    @Test
    fun aDroppedConnectionReconnects() {
        // Set before openLesson so the chat starts with this setting in place; stop removes it.
        System.setProperty("backend.chat_drops", "1")
        val chat = openLesson()
        host.idleUntil { "Connection lost" in host.texts(chat) }
        act(chat.requireView(), "Reconnect")
        // Both conditions are polled together, because the state can report a connection before
        // the "Connection lost" text has left the screen.
        host.idleUntil { chat.viewModel.chatState.value.isConnected.value && "Connection lost" !in host.texts(chat) }
        assertTrue(chat.viewModel.chatState.value.isConnected.value)
    }

    @Test
    fun theAvatarShowsAndAutoPlayTurnsOff() {
        val chat = openLesson()
        act(chat.requireView(), "Show avatar")
        host.idleUntil { "Hide avatar" in host.texts(chat) }
        act(chat.requireView(), "Avatar")
        // Tapping the node labelled "Avatar" switches the chat mode to FULL_SCREEN_AVATAR_MODE,
        // and the test waits for that state before going on.
        host.idleUntil { chat.viewModel.avatarUiState.value.chatMode == ChatMode.FULL_SCREEN_AVATAR_MODE }
        // The floating avatar's click is sent straight to the view model as an intent rather than
        // tapped through a node.
        chat.viewModel.onIntent(com.rentavo.presentation.features.chat.FloatingAvatarClicked)
        act(chat.requireView(), "Hide avatar")
        host.idleUntil { "Show avatar" in host.texts(chat) }
        // Auto-play starts on, so the following tap is expected to turn it off.
        assertTrue(chat.viewModel.chatState.value.autoPlay.value)
        act(chat.requireView(), "Auto-play")
        host.idleUntil { !chat.viewModel.chatState.value.autoPlay.value }
        // Even after scrolling, the mode is expected to stay NO_AVATAR_MODE once the avatar has
        // been hidden.
        act(chat.requireView(), "Scroll to bottom")
        assertEquals(ChatMode.NO_AVATAR_MODE, chat.viewModel.avatarUiState.value.chatMode)
    }

    @Test
    fun eachShowingOfTheAvatarStopsTheTutorsLine() {
        val chat = openLesson()
        // The player is read once, so every later check polls the same instance.
        val player = chat.viewModel.player
        act(chat.requireView(), "Show avatar")
        host.idleUntil { "Hide avatar" in host.texts(chat) }
        act(chat.requireView(), "Hide avatar")
        host.idleUntil { "Show avatar" in host.texts(chat) }
        // The tutor's line (some seconds long) played again, then the avatar shown a second time.
        chat.viewModel.onIntent(com.rentavo.presentation.features.chat.ReplayClicked)
        // Waits until the replay is actually playing; otherwise the avatar could be shown before
        // playback began and the final check would pass without proving anything.
        host.idleUntil { player.playingFlowReadOnly.value }
        act(chat.requireView(), "Show avatar")
        host.idleUntil { "Hide avatar" in host.texts(chat) }
        // Within a second, well before the line would end by itself.
        val second = System.currentTimeMillis() + 1_000
        // The wait ends when playback stops or when the deadline passes, whichever comes first. If
        // the deadline passes while the line is still playing, the assertFalse below fails.
        host.idleUntil { !player.playingFlowReadOnly.value || System.currentTimeMillis() > second }
        assertFalse(player.playingFlowReadOnly.value)
    }
}
