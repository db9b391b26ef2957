/*
 * Tests recording a How to Say translation in the learner's voice. It grants RECORD_AUDIO,
 * installs an AudioRecord source that produces a steady tone, opens the lesson the same way as its
 * sibling tests, and drives the sheet dialog with act and host.type. Real time is let pass with
 * settle while the recorder reads, so each recording holds audio. stop closes the host and then
 * removes the audio source.
 */
package com.rentavo.presentation.ui.screens.home.chat

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import com.rentavo.start.settle
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import unnamed.DailyLessonItem

/** How to Say's translation said in the learner's voice: recorded and cancelled, then recorded and sent as the learner's turn (beside ChatLessonControlsTest, in a JVM of its own). */
@RunWith(StartRunner::class)
@Config(application = App::class, qualifiers = "w400dp-h850dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatLessonHowToSayTest {
    private val host = FeatureFragmentHost()
    private lateinit var flow: MainFlowHostFragment

    @After fun stop() {
        host.close()
        ShadowAudioRecord.clearSource()
    }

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
    fun aRecordedTranslationIsSentAsTheLearnersTurnAndTheTutorAnswers() {
        // Granted before the lesson opens, so the permission is already held when the sheet starts
        // recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone hears the learner speak (a loud tone), 256 samples each 16 ms.
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                /**
                 * Each read blocks for 16 ms and writes at most 256 samples, which is about 16,000
                 * samples per second. The samples form a square wave of 20 high and 20 low: i = 0
                 * to 19 gives 12000, and i = 20 to 39 gives -12000. The value returned is the
                 * number of samples written, which is smaller when sizeInShorts is below 256.
                 */
                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                    Thread.sleep(16)
                    val size = minOf(256, sizeInShorts)
                    for (i in 0 until size) audioData[offsetInShorts + i] = if (i / 20 % 2 == 0) 12000 else -12000
                    return size
                }
            }
        }
        val chat = openLesson()
        act(chat.requireView(), "How to say")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The sheet's decor view is captured once, and every later tap and text check on the sheet
        // goes through it.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        host.type(sheet, "Um café, por favor")
        act(sheet, "Translate")
        // "Speak" appears only after the translation has arrived, so the wait also covers the
        // translation request.
        host.idleUntil { "Speak" in host.texts(sheet) }
        // Speak records, Cancel drops the recording.
        act(sheet, "Speak")
        host.idleUntil { "Stop" in host.texts(sheet) }
        // Two seconds of real time is about 125 reads of 16 ms before Cancel.
        settle(Duration.ofSeconds(2))
        act(sheet, "Cancel")
        host.idleUntil { "Speak" in host.texts(sheet) }
        // Recorded again, Stop sends it as the learner's voice turn; the sheet closes and the tutor answers.
        act(sheet, "Speak")
        host.idleUntil { "Stop" in host.texts(sheet) }
        // Three seconds is about 187 reads, or roughly 48,000 samples, before Stop sends the
        // recording.
        settle(Duration.ofSeconds(3))
        act(sheet, "Stop")
        val answer = "Good choice. Would you like anything to eat with that?"
        // Waits for both the learner's transcribed turn, matched by its prefix, and the tutor's
        // answer, since they arrive separately.
        host.idleUntil { host.texts(chat).any { it.startsWith("(stand-in transcript") } && answer in host.texts(chat) }
        assertTrue(host.texts(chat).toString(), host.texts(chat).any { it.startsWith("(stand-in transcript") } && answer in host.texts(chat))
        // "!= true" also passes when no dialog remains at all.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }
}
