/*
 * Opens a takeaway screen through the main graph in a bare activity and checks what it shows and
 * sends. open builds the nav controller, starts the graph on the practice tab and navigates to a
 * takeaway of lesson-1, returning once the takeaway fragment is resumed. sayAloud grants the
 * microphone permission, feeds the recorder a synthetic tone through Robolectric's audio record
 * source and taps Record, then Stop, expecting a "Well done" result. The tests cover saving,
 * recording a card, saving words with a rating, and the toast shown when a takeaway fails to load.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import unnamed.ToTakeawayScreenArgs

/**
 * A lesson's takeaway, opened through the main graph: saved and read back saved, a fill-in or
 * pronunciation card said aloud and its result shown, its words saved, its rating sent, a failed
 * load told.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TakeawayFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    /** The takeaway opened through the main graph, once its screen is up. */
    private fun open(takeawayId: String): Pair<FragmentActivity, TakeawayFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        // The start destination is changed before the graph is assigned, so assigning it creates
        // the practice tab, and the takeaway is then pushed on top.
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.practiceFragment) }
        controller.navigate(ToTakeawayScreenArgs("lesson-1", takeawayId))
        // Waits for the resumed fragment rather than the controller's destination, so the screen's
        // view exists when tests tap it.
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is TakeawayFragment && it.isResumed } }
        // single() throws if more than one takeaway fragment is present.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<TakeawayFragment>().single()
    }

    /** The learner says the card's text: the microphone hears a loud tone for a second. */
    private fun sayAloud(activity: FragmentActivity, takeaway: TakeawayFragment) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Counts the samples handed to the recorder; written on the recording's reading thread and
        // polled from the test thread, hence atomic.
        val heard = java.util.concurrent.atomic.AtomicInteger()
        // Installed before Record is tapped, so the recording reads from this source.
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                // 256 samples a read, as much as the machine's encoder takes at once.
                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                    // 256 samples every 16 ms comes to 16,000 samples a second, the rate the wait
                    // below counts in.
                    Thread.sleep(16)
                    heard.addAndGet(256)
                    // i / 20 % 2 flips every 20 samples: i = 0..19 gives 12000 and i = 20..39
                    // gives -12000, a square wave with a period of 40 samples.
                    for (i in 0 until 256) audioData[offsetInShorts + i] = if (i / 20 % 2 == 0) 12000 else -12000
                    return 256
                }
            }
        }
        host.tap(takeaway.requireView(), "Record")
        // Waits for the Stop label, so the recording is running before the count is taken.
        host.idleUntil { "Stop" in host.texts(takeaway) }
        // A second of sound is 16,000 samples, waited for up to 10 s on a loaded machine.
        val spoken = heard.get() + 16_000
        val end = System.currentTimeMillis() + 10_000
        // Ends at the sample target or the deadline; on timeout it still taps Stop and lets the
        // result check decide.
        while (heard.get() < spoken && System.currentTimeMillis() < end) Thread.sleep(10)
        host.tap(takeaway.requireView(), "Stop")
        host.idleUntil { "\u2605 Well done!" in host.texts(takeaway) }
        assertTrue(host.texts(takeaway).toString(), "\u2605 Well done!" in host.texts(takeaway))
    }

    @Test
    fun aTakeawayIsSavedAndAFillInCardSaidAloudGetsItsResult() {
        val (activity, takeaway) = open("takeaway-1")
        val shown = listOf("Asking politely", "Could I ___ a coffee, please?")
        host.idleUntil { host.texts(takeaway).containsAll(shown) }
        assertTrue(host.texts(takeaway).toString(), host.texts(takeaway).containsAll(shown))

        // Save is tapped only after the card's texts are shown, so the takeaway has loaded.
        host.tap(takeaway.requireView(), "Save")
        host.idleUntil { "Saved" in host.texts(takeaway) }
        assertTrue(host.texts(takeaway).toString(), "Saved" in host.texts(takeaway))
        sayAloud(activity, takeaway)
    }

    @Test
    fun aPronunciationTakeawayShowsItsPairsAndScoresTheCardSaidAloud() {
        val (activity, takeaway) = open("takeaway-2")
        host.idleUntil { "A sheep on a ship" in host.texts(takeaway) }
        // The pair row is matched by its parts, so the text around "ship" and "sheep" can vary.
        assertTrue(host.texts(takeaway).toString(), host.texts(takeaway).any { it.startsWith("ship ") && " - sheep " in it })
        sayAloud(activity, takeaway)
    }

    @Test
    fun aTakeawaysWordsAreSavedAndItsRatingSent() {
        val (_, takeaway) = open("takeaway-2")
        host.idleUntil { "\u2606 hold on" in host.texts(takeaway) }
        // An empty star marks an unsaved word; tapping it saves the word and the star turns
        // filled.
        host.tap(takeaway.requireView(), "\u2606 hold on")
        host.tap(takeaway.requireView(), "\u2606 croissant")
        host.idleUntil { host.texts(takeaway).containsAll(listOf("\u2605 hold on", "\u2605 croissant")) }
        // Checks the user's saved words in the host's store, not just the stars on screen.
        assertTrue(host.standIn!!.store.user("u8").savedWords.containsAll(listOf("hold on", "croissant")))

        host.tap(takeaway.requireView(), "Not helpful")
        host.idleUntil { "You found this takeaway not helpful" in host.texts(takeaway) }
        assertTrue(host.texts(takeaway).toString(), "You found this takeaway not helpful" in host.texts(takeaway))
    }

    @Test
    fun aTakeawayThatFailsToLoadSaysSo() {
        // open still returns once the fragment resumes; the failure then shows only as a toast.
        open("takeaway-9")
        // Waits for any toast, then checks that the latest one carries the error text.
        host.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong. Please try again later.", ShadowToast.getTextOfLatestToast())
    }
}
