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
import kotlin.math.sin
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
 * The chat's controls around the talk, in the home's lesson on the backend's stand-in: a tutor's
 * word looked up and selected, the lesson's info and challenges and its stories, help's share,
 * the dropped connection's reconnect, the avatar and auto-play, How to Say's recording sent as a
 * turn, and the lesson challenges that the content library opens when they are on.
 */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatLessonControlsTest {
    private val host by lazy { FeatureFragmentHost() }
    private lateinit var flow: MainFlowHostFragment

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

    /** The first node of [view]'s top window showing [label] (its text or its description), tapped or long pressed. */
    private fun act(view: View, label: String, long: Boolean = false) {
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        val node = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
            .firstNotNullOf { node -> generateSequence(node) { it.parent }.firstOrNull { action in it.config } }
        node.config[action].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun theTutorsWordsAreLookedUpAndSelected() {
        host.standIn!!.store.user("u8").settings["native_language"] = language("pt")
        val chat = openLesson()
        // A tap looks the word up (no look-up screen is built: the chat stays).
        act(chat.requireView(), "Welcome")
        assertTrue(screens().single() is ChatFragment)
        // A long press selects the word and opens the selection's menu; another stretches it.
        act(chat.requireView(), "café.", long = true)
        host.idleUntil { "café." in host.texts(chat) && "Look up" in host.texts(chat) }
        act(chat.requireView(), "What", long = true)
        host.idleUntil { "café. What" in host.texts(chat) }
        // The menu's Translate (it stands above the tutor's line's) translates the selection.
        act(chat.requireView(), "Translate")
        host.idleUntil { (chat.viewModel.chatState.value.selectionActions.value as SelectionActions?)?.translation != null }
        val translated = (chat.viewModel.chatState.value.selectionActions.value as SelectionActions).translation!!
        assertEquals(host.texts(chat).toString(), 2, host.texts(chat).count { it == "café. What" } + host.texts(chat).count { it == translated } - (if (translated == "café. What") 1 else 0))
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
        assertFalse(host.texts(chat).toString(), "Look up" in host.texts(chat))
    }

    @Test
    fun theLessonsInfoChallengesAndStoriesOpen() {
        System.setProperty("backend.lesson_challenges", "")
        val chat = openLesson()
        act(chat.requireView(), "Lesson info")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(host.texts(dialog()).toString(), "Ordering coffee" in host.texts(dialog()))
        act(dialog(), "Challenges")
        host.idleUntil { "Challenges 0/2" in host.texts(chat) }
        act(dialog(), "Close")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertTrue(host.texts(chat).toString(), host.texts(chat).containsAll(listOf("Order a drink politely", "Ask for something to eat")))
        act(chat.requireView(), "Lesson goals")
        act(chat.requireView(), "Order a drink politely")
        act(chat.requireView(), "Stories")
        host.idleUntil { screens().any { it is StoriesFragment } }
        assertTrue(screens().toString(), screens().single() is StoriesFragment)
    }

    @Test
    fun helpSharesTheLesson() {
        val chat = openLesson()
        act(chat.requireView(), "Help")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(host.texts(dialog()).toString(), host.texts(dialog()).containsAll(listOf("Report a problem", "Report message", "Share it")))
        act(dialog(), "Report a problem")
        act(dialog(), "Report message")
        act(dialog(), "Share it")
        host.idleUntil { host.standIn!!.store.user("u8").settings.keys.any { it.startsWith("shared_") } }
        act(dialog(), "Close")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aDroppedConnectionReconnects() {
        System.setProperty("backend.chat_drops", "1")
        val chat = openLesson()
        host.idleUntil { "Connection lost" in host.texts(chat) }
        act(chat.requireView(), "Reconnect")
        host.idleUntil { chat.viewModel.chatState.value.isConnected.value && "Connection lost" !in host.texts(chat) }
        assertTrue(chat.viewModel.chatState.value.isConnected.value)
    }

    @Test
    fun theAvatarShowsAndAutoPlayTurnsOff() {
        val chat = openLesson()
        act(chat.requireView(), "Show avatar")
        host.idleUntil { "Hide avatar" in host.texts(chat) }
        act(chat.requireView(), "Avatar")
        host.idleUntil { chat.viewModel.avatarUiState.value.chatMode == ChatMode.FULL_SCREEN_AVATAR_MODE }
        chat.viewModel.onIntent(com.rentavo.presentation.features.chat.FloatingAvatarClicked)
        act(chat.requireView(), "Hide avatar")
        host.idleUntil { "Show avatar" in host.texts(chat) }
        assertTrue(chat.viewModel.chatState.value.autoPlay.value)
        act(chat.requireView(), "Auto-play")
        host.idleUntil { !chat.viewModel.chatState.value.autoPlay.value }
        act(chat.requireView(), "Scroll to bottom")
        assertEquals(ChatMode.NO_AVATAR_MODE, chat.viewModel.avatarUiState.value.chatMode)
    }

    @Test
    fun howToSaysRecordingIsSentAsTheTurn() {
        val chat = openLesson()
        shadowOf(chat.requireActivity().application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(65_536, 65_536) { input, output -> output.put(input) })
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInShorts / 16L)
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (8000 * sin(i * 0.3)).toInt().toShort()
                return sizeInShorts
            }
        })
        act(chat.requireView(), "How to say")
        val sheet = ShadowDialog.getLatestDialog()
        host.type(sheet.window!!.decorView, "A muffin, please")
        act(sheet.window!!.decorView, "Translate")
        host.idleUntil { "Speak" in host.texts(sheet.window!!.decorView) }
        // Speak records the translation said aloud; Cancel drops it; Stop sends it as the turn.
        act(sheet.window!!.decorView, "Speak")
        host.idleUntil { "Cancel" in host.texts(sheet.window!!.decorView) }
        act(sheet.window!!.decorView, "Cancel")
        host.idleUntil { "Speak" in host.texts(sheet.window!!.decorView) }
        act(sheet.window!!.decorView, "Speak")
        host.idleUntil { "Stop" in host.texts(sheet.window!!.decorView) }
        Thread.sleep(1_500)
        act(sheet.window!!.decorView, "Stop")
        val reply = "Good choice. Would you like anything to eat with that?"
        host.idleUntil { "A muffin, please" in host.texts(chat) && reply in host.texts(chat) }
        assertTrue(host.texts(chat).toString(), reply in host.texts(chat))
    }

    @Test
    fun theLibrarysLessonOpensItsChallengesAndBackReturns() {
        System.setProperty("backend.lesson_challenges", "")
        flow = host.start(MainFlowHostFragment())
        host.idleUntil { screens().any { it is HomeFragment } }
        (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment).navController.navigate(R.id.toContentLibrary)
        host.idleUntil { screens().any { it is ContentLibraryFragment } }
        val library = screens().filterIsInstance<ContentLibraryFragment>().single()
        host.idleUntil { "Daily lessons" in host.texts(library) }
        act(library.requireView(), "Daily lessons")
        host.idleUntil { screens().any { it is LessonChallengesFragment } }
        val goals = screens().filterIsInstance<LessonChallengesFragment>().single()
        host.idleUntil { "Order a drink politely" in host.texts(goals) }
        act(goals.requireView(), "Back")
        host.idleUntil { screens().any { it is ContentLibraryFragment } }
        assertTrue(screens().toString(), screens().single() is ContentLibraryFragment)
    }
}
