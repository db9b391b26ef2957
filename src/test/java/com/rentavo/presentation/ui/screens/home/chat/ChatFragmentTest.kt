package com.rentavo.presentation.ui.screens.home.chat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import backend.language
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.features.chat.MessageLongPressed
import com.rentavo.presentation.features.chat.MessageMenuOpen
import com.rentavo.presentation.features.chat.SelectionAnchor
import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragment
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.presentation.ui.screens.home.stories.StoriesFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import java.time.Duration
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import unnamed.ChatMessageResponse
import unnamed.DailyLessonItem
import unnamed.RentavoResponse

/**
 * The chat lesson from the home, on the backend's stand-in: the lesson's start navigates by toChat
 * to ChatFragment, the tutor's opening comes over the chat's socket and plays, the record button
 * starts the learner's turn and stops the tutor's audio, the tutor's reply translates into the
 * learner's native language, the turn's feedback opens, a declined microphone asks for it, and the
 * How to Say sheet translates what the learner types and sends it as the learner's second turn,
 * which shows in the chat and brings the tutor's last line, which ends the lesson: its stories open. Closing a lesson asks first and goes back to the home.
 * A reset lesson starts over from its first line: the turns the chat kept after it are dropped.
 * A message's menu stays open under a tap on it and closes under a tap beside it.
 * The floating avatar leaves room under the chat's controls while no text input shows.
 */
@RunWith(StartRunner::class)
// A phone's height, so that the turn and the reply both fit on the screen.
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() {
        ShadowAudioRecord.clearSource()
        ShadowMediaCodec.clearCodecs()
        // Compose's apply notice for the last state writes runs here, as a queue dropped at the test's end would
        // keep the next test's chat from recomposing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        host.close()
    }

    @Test
    fun theHomesLessonOpensTheChat() {
        // The learner's native language, as the onboarding keeps it on the stand-in.
        host.standIn!!.store.user("u8").settings["native_language"] = language("pt")
        val flow = host.start(MainFlowHostFragment())
        fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filter { it.isResumed }
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { home -> home.viewModel.uiState.value.items.any { it is DailyLessonItem } } }
        val home = screens().filterIsInstance<HomeFragment>().single()
        val lesson = home.viewModel.uiState.value.items.filterIsInstance<DailyLessonItem>().single()
        home.lifecycleScope.launch { home.viewModel.continueLesson(lesson) }

        host.idleUntil { screens().any { it is ChatFragment } }
        val chat = screens().filterIsInstance<ChatFragment>().single()
        // The tutor opens the lesson over the chat's socket.
        val opening = "Hi! Welcome to the café. What would you like to drink?"
        host.idleUntil { host.texts(chat).contains(opening) }
        assertTrue(host.texts(chat).toString(), host.texts(chat).containsAll(listOf(opening, "Speak")))

        // The learner speaks: with the microphone granted, the record button starts a turn. The
        // device's microphone hears a tone in real time, and its AAC encoder passes the samples on.
        shadowOf(chat.requireActivity().application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(65_536, 65_536) { input, output -> output.put(input) })
        val heard = AtomicLong()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInShorts / 16L)
                heard.addAndGet(sizeInShorts.toLong())
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (8000 * sin(i * 0.3)).toInt().toShort()
                return sizeInShorts
            }
        })
        // The tutor's line plays as it comes (silence, as the stand-in's clips are).
        host.idleUntil { chat.viewModel.player.playingFlowReadOnly.value }
        assertTrue(chat.viewModel.player.playingFlowReadOnly.value)
        host.tap(chat.requireView(), "Speak")
        host.idleUntil { host.texts(chat).contains("Stop") }
        assertTrue(host.texts(chat).toString(), chat.viewModel.sessionState.isRecording.value)

        // After a second of speech, Stop sends the recording over the socket: the learner's turn
        // (the stand-in's transcript) and the tutor's next line show.
        // A second of speech is 16,000 samples; the recording stops the tutor's line.
        val spoken = heard.get() + 16_000
        host.idleUntil { heard.get() >= spoken && chat.viewModel.player.currentPlayer == null }
        assertNull(chat.viewModel.player.currentPlayer)
        host.tap(chat.requireView(), "Stop")
        val reply = "Good choice. Would you like anything to eat with that?"
        host.idleUntil { host.texts(chat).let { texts -> reply in texts && texts.any { it.startsWith("(stand-in transcript") } } }
        assertTrue(host.texts(chat).toString(), host.texts(chat).any { it.startsWith("(stand-in transcript") })

        // The reply translates through the glossary of the learner's native language.
        host.tap(chat.requireView(), "Translate")
        val translation = "boa escolha. gostaria você de algo em comer com isso?"
        host.idleUntil { translation in host.texts(chat) }
        assertTrue(host.texts(chat).toString(), translation in host.texts(chat))

        // The learner's turn opens its feedback, then back to the chat.
        host.tap(chat.requireView(), "Feedback")
        host.idleUntil { screens().any { it is ChatFeedbackFragment } }
        val feedback = screens().filterIsInstance<ChatFeedbackFragment>().single()
        // The sheet shows the turn a word at a time.
        host.idleUntil { host.texts(feedback).containsAll(listOf("(stand-in", "transcript:")) }
        assertTrue(host.texts(feedback).toString(), host.texts(feedback).containsAll(listOf("(stand-in", "transcript:")))
        // Over the lesson, the tabs' bar stays hidden.
        assertFalse(flow.requireView().findViewById<View>(R.id.main_bottom_nav)!!.isVisible)
        chat.findNavController().popBackStack()
        host.idleUntil { screens().any { it is ChatFragment } }

        // With the microphone off, a declined request brings the dialog that asks for the microphone.
        shadowOf(chat.requireActivity().application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        host.tap(chat.requireView(), "Speak")
        val request = shadowOf(chat.requireActivity()).lastRequestedPermission
        chat.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(host.texts(dialog).toString(), "Rentavo can't hear you. Please allow the microphone under Settings." in host.texts(dialog))
        host.tap(dialog, "Cancel")

        // How to say opens its sheet over the chat: what the learner types (the field asks for it) is translated into
        // English (the stand-in's glossary has no English, so the words stay), ready to listen to
        // or send.
        host.tap(chat.requireView(), "How to say")
        val sheet = ShadowDialog.getLatestDialog()
        val sheetView = sheet.window!!.decorView
        assertTrue(host.texts(sheetView).toString(), host.texts(sheetView).containsAll(listOf("How to say in English", "Type it in your language")))
        host.type(sheetView, "A muffin, please")
        host.tap(sheetView, "Translate")
        host.idleUntil { host.texts(sheetView).containsAll(listOf("A muffin, please", "Listen", "Send")) }
        assertTrue(host.texts(sheetView).toString(), host.texts(sheetView).containsAll(listOf("A muffin, please", "Listen", "Send")))

        // Send hides the sheet and the typed line is the learner's second turn: both turns show
        // with the tutor's last line, which ends the lesson: its stories open. The chat can leave within
        // the main looper's idle that shows the last line, so what it shows is read as it leaves too.
        var shown = emptyList<String>()
        chat.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_PAUSE) shown = host.texts(chat) })
        host.tap(sheetView, "Send")
        host.idleUntil { !sheet.isShowing }
        val closer = "Here you are. That will be five dollars. Have a nice day!"
        host.idleUntil { chat.view == null || host.texts(chat).also { shown = it }.containsAll(listOf("A muffin, please", closer)) }
        assertTrue(shown.toString(), shown.containsAll(listOf("A muffin, please", closer)))
        assertTrue(shown.toString(), shown.any { it.startsWith("(stand-in transcript") })
        // The earlier reply's translation does not stand under the last line.
        assertTrue(shown.toString(), translation !in shown)
        host.idleUntil { screens().any { it is StoriesFragment } }
        assertTrue(screens().toString(), screens().single() is StoriesFragment)
    }

    @Test
    fun closingTheLessonAsksFirstAndGoesHome() {
        val flow = host.start(MainFlowHostFragment())
        fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filter { it.isResumed }
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { home -> home.viewModel.uiState.value.items.any { it is DailyLessonItem } } }
        val home = screens().filterIsInstance<HomeFragment>().single()
        val lesson = home.viewModel.uiState.value.items.filterIsInstance<DailyLessonItem>().single()
        home.lifecycleScope.launch { home.viewModel.continueLesson(lesson) }
        host.idleUntil { screens().any { it is ChatFragment } }
        val chat = screens().filterIsInstance<ChatFragment>().single()
        host.idleUntil { "Close" in host.texts(chat) }

        host.tap(chat.requireView(), "Close")
        host.tap(ShadowDialog.getLatestDialog().window!!.decorView, "End lesson")
        host.idleUntil { screens().any { it is HomeFragment } }
        assertTrue(screens().toString(), screens().single() is HomeFragment)
    }

    @Test
    fun aTapOnAMessagesMenuKeepsItOpenAndATapOutsideClosesIt() {
        val flow = host.start(MainFlowHostFragment())
        fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filter { it.isResumed }
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { home -> home.viewModel.uiState.value.items.any { it is DailyLessonItem } } }
        val home = screens().filterIsInstance<HomeFragment>().single()
        val lesson = home.viewModel.uiState.value.items.filterIsInstance<DailyLessonItem>().single()
        home.lifecycleScope.launch { home.viewModel.continueLesson(lesson) }
        host.idleUntil { screens().any { it is ChatFragment } }
        val chat = screens().filterIsInstance<ChatFragment>().single()
        host.idleUntil { "Close" in host.texts(chat) }

        // The learner's line long pressed: its menu shows the line and Edit over the chat.
        val line = "A coffee, please."
        chat.viewModel.onIntent(MessageLongPressed(ChatMessageResponse(0, 1, "s1", 0, System.currentTimeMillis(), line, null, false, false), SelectionAnchor(0f, 0f)))
        host.idleUntil { host.texts(chat).containsAll(listOf(line, "Edit")) }
        // A finger on the menu's line keeps the menu open; one beside the menu closes it.
        touch(chat.requireView(), line)
        assertTrue(chat.viewModel.messageMenu.stateView.value is MessageMenuOpen)
        assertTrue(host.texts(chat).toString(), host.texts(chat).containsAll(listOf(line, "Edit")))
        touch(chat.requireView(), line, beside = true)
        host.idleUntil { "Edit" !in host.texts(chat) }
        assertNull(chat.viewModel.messageMenu.stateView.value)
    }

    @Test
    fun theFloatingAvatarLeavesRoomUnderTheChatWhileNoInputShows() {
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

        // The controls under the chat's lines rise by the avatar's height while it floats over the
        // chat, and come back down once the text input shows.
        fun bottom(): Float {
            host.texts(chat)
            return composeRoots(chat.requireView()).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
                .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "How to say" } == true }.boundsInRoot.bottom
        }
        val low = bottom()
        host.tap(chat.requireView(), "Show avatar")
        host.idleUntil { "Hide avatar" in host.texts(chat) }
        assertEquals(low - 160 * chat.resources.displayMetrics.density, bottom(), 1f)
        host.tap(chat.requireView(), "Type")
        host.idleUntil { "Send" in host.texts(chat) }
        assertEquals(low, bottom(), 1f)
    }

    /** A finger's tap on [view]'s Compose screen on the middle of the node that shows [label], or, [beside] it, near the screen's top left corner. */
    private fun touch(view: View, label: String, beside: Boolean = false) {
        host.texts(view)
        fun SemanticsNode.shows() = config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        val root = composeRoots(view).first { root -> root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).any { it.shows() } }
        val at = if (beside) Offset(20f, 20f) else root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first { it.shows() }.boundsInRoot.center
        val downTime = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at.x, at.y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aResetLessonStartsOverFromItsFirstLine() {
        // The chat kept the lesson's first turns (today's); the stand-in holds no progress in it, as after its reset.
        val opening = "Hi! Welcome to the café. What would you like to drink?"
        val now = System.currentTimeMillis()
        val kept = listOf(
            RentavoResponse(0, 0, "t0", 0, now, opening, null, false, false, null, false, null, 11, 1f, false),
            ChatMessageResponse(0, 1, "s1", 0, now, "A coffee, please.", null, false, false),
            RentavoResponse(0, 2, "t2", 0, now, "Good choice. Would you like anything to eat with that?", null, false, false, null, false, null, 9, 1f, false),
        )
        val chats = (RuntimeEnvironment.getApplication() as App).component.eventHubProvider.get() as ChatLocalDataSource
        runBlocking(Dispatchers.IO) { chats.insertMessages("lesson-1", kept, null) }
        val flow = host.start(MainFlowHostFragment())
        fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filter { it.isResumed }
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { home -> home.viewModel.uiState.value.items.any { it is DailyLessonItem } } }
        val home = screens().filterIsInstance<HomeFragment>().single()
        val lesson = home.viewModel.uiState.value.items.filterIsInstance<DailyLessonItem>().single()
        home.lifecycleScope.launch { home.viewModel.continueLesson(lesson) }
        host.idleUntil { screens().any { it is ChatFragment } }
        val chat = screens().filterIsInstance<ChatFragment>().single()

        // The chat opens on the kept turns; the socket drops those after the first line and says it again.
        val shown = { host.texts(chat).filter { text -> kept.any { it is RentavoResponse && it.text == text || it is ChatMessageResponse && it.text == text } } }
        host.idleUntil { shown() == listOf(opening) }
        assertEquals(host.texts(chat).toString(), listOf(opening), shown())
    }
}
