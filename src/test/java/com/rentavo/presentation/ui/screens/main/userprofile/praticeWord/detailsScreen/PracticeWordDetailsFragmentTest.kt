package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordFragment
import com.rentavo.presentation.ui.screens.practice.PracticeFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord

/**
 * Practicing a word from the practice tab, through the main graph: a saved word's details shown; the
 * typed word is looked up on the stand-in and its details shown, then saved; said aloud, the recording
 * comes back with its feedback.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PracticeWordDetailsFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    /** The practice tab through the main graph, once its screen is up. */
    private fun practiceTab(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.practiceFragment) }
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is PracticeFragment && it.isResumed } }
        return activity
    }

    @Test
    fun aSavedWordTappedOnThePracticeTabShowsItsDetails() {
        host.standIn!!.store.user("u8").savedWords += "journey"
        val activity = practiceTab()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<PracticeFragment>().single()
        host.idleUntil { "journey" in host.texts(tab) }
        host.tap(tab.requireView(), "journey")
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is PracticeWordDetailsFragment && it.isResumed } }
        val details = activity.supportFragmentManager.fragments.filterIsInstance<PracticeWordDetailsFragment>().single()
        host.idleUntil { "journey" in host.texts(details) }
        assertTrue(host.texts(details).toString(), "journey" in host.texts(details))
    }

    @Test
    fun aTypedWordIsShownAndItsRecordingGetsFeedback() {
        val activity = practiceTab()
        activity.supportFragmentManager.fragments.filterIsInstance<PracticeFragment>().single().viewModel.onPracticePronunciationClick()
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is PracticeWordFragment && it.isResumed } }
        val practice = activity.supportFragmentManager.fragments.filterIsInstance<PracticeWordFragment>().single()
        host.type(practice.requireView(), "journey")
        host.tap(practice.requireView(), "PRACTICE")
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is PracticeWordDetailsFragment && it.isResumed } }
        val details = activity.supportFragmentManager.fragments.filterIsInstance<PracticeWordDetailsFragment>().single()
        val shown = listOf("journey", "an act of travelling from one place to another")
        host.idleUntil { host.texts(details).containsAll(shown) }
        assertTrue(host.texts(details).toString(), host.texts(details).containsAll(shown))
        // The word's own clip, as its lookup answered it, plays.
        host.tap(details.requireView(), "Listen")
        host.idleUntil { details.viewModel.isPlaying.value }
        assertTrue(details.viewModel.isPlaying.value)
        host.tap(details.requireView(), "Save")
        host.idleUntil { "Saved" in host.texts(details) }
        assertTrue("journey" in host.standIn!!.store.user("u8").savedWords && "Saved" in host.texts(details))

        // The learner says the word: the microphone hears a loud tone for a second.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val heard = java.util.concurrent.atomic.AtomicInteger()
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                // 256 samples a read, as much as the machine's encoder takes at once.
                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                    Thread.sleep(16)
                    heard.addAndGet(256)
                    for (i in 0 until 256) audioData[offsetInShorts + i] = if (i / 20 % 2 == 0) 12000 else -12000
                    return 256
                }
            }
        }
        host.tap(details.requireView(), "Record")
        host.idleUntil { "Stop" in host.texts(details) }
        // A second of sound is 16,000 samples, waited for up to 10 s on a loaded machine.
        val spoken = heard.get() + 16_000
        val end = System.currentTimeMillis() + 10_000
        while (heard.get() < spoken && System.currentTimeMillis() < end) Thread.sleep(10)
        host.tap(details.requireView(), "Stop")
        host.idleUntil { host.texts(details).any { it.endsWith("KB heard, not scored here") } }
        assertTrue(host.texts(details).toString(), host.texts(details).any { it.endsWith("KB heard, not scored here") } && "Record" in host.texts(details))
    }
}
