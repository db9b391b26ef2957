/*
 * Drives the real main flow fragment inside FeatureFragmentHost, where host.standIn's store holds
 * user "u8". The tests edit that user before the home loads and read it afterwards to see what the
 * app recorded. Each test waits for the resumed HomeFragment to show a given text, taps a card or
 * dialog button by its label, and polls the nav host's resumed fragments until the expected screen
 * appears. The main flow starts lazily, at the first call to screens, so edits to activeDays and
 * progress made before the first home call are already there for the first home load.
 */
package com.rentavo.presentation.ui.screens.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.features.streak.repairing.RepairStreakFragment
import com.rentavo.presentation.ui.screens.home.stories.StoriesFragment
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayFragment
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The home tab's cards, from the main flow's start on the backend's stand-in. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabTest {
    /**
     * One host per test instance, closed after each test in stop.
     */
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    /** The main flow, the primary navigation fragment as the activity's nav host makes the screen it shows. */
    private val flow by lazy {
        // commitNow applies the primary navigation fragment at once, before any test reads screens
        // or presses back.
        host.start(MainFlowHostFragment()).also { it.parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(it).commitNow() }
    }

    /**
     * Only resumed fragments count, so a screen being left or not yet shown is not taken for the
     * current one. The cast fails if the container holds no NavHostFragment.
     */
    private fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
        .childFragmentManager.fragments.filter { it.isResumed }

    /** The home once it shows [text]. */
    private fun home(text: String): HomeFragment {
        // Waits on the text and not only on the fragment, since a resumed home may not have its
        // cards yet.
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { text in host.texts(it) } }
        // single fails if two homes are resumed at the same moment.
        return screens().filterIsInstance<HomeFragment>().single()
    }

    @Test
    fun theLessonsKeyTakeawayCardOpensTheTakeawayAndBackLeavesIt() {
        // The lesson's key phrase is what the takeaway card shows.
        val home = home("Could I have a coffee, please?")
        host.tap(home.requireView(), "Could I have a coffee, please?")
        host.idleUntil { screens().filterIsInstance<TakeawayFragment>().any { "Asking politely" in host.texts(it) } }
        val takeaway = screens().filterIsInstance<TakeawayFragment>().single()
        assertTrue(host.texts(takeaway).toString(), "Asking politely" in host.texts(takeaway))
        // The click is recorded on the backend, after the screen is asked for.
        val seen = { host.standIn!!.store.user("u8").settings.containsKey("takeaway_seen_takeaway-1") }
        // The entry takeaway_seen_ followed by the takeaway's id, in u8's settings, is what marks
        // the card as seen.
        host.idleUntil(seen)
        assertTrue(seen())

        // The back press goes through the activity's dispatcher, as a user's back would.
        takeaway.requireActivity().onBackPressedDispatcher.onBackPressed()
        host.idleUntil { screens().any { it is HomeFragment } }
        // single checks that the takeaway is gone, not merely lying behind the home.
        assertTrue(screens().toString(), screens().single() is HomeFragment)
    }

    @Test
    fun startingAnotherLessonSkipsTheDaysLessonAndOpensTheLibrary() {
        val home = home("Start another lesson now")
        host.tap(home.requireView(), "Start another lesson now")
        host.idleUntil { screens().any { it is ContentLibraryFragment } }
        assertTrue(screens().toString(), screens().single() is ContentLibraryFragment)
        // Skipping is recorded as "skipped" under lesson-1 in u8's progress.
        assertEquals("skipped", host.standIn!!.store.user("u8").progress["lesson-1"])
    }

    @Test
    fun aBrokenStreaksRepairOfferRepairsIt() {
        // Active days four, three and two days ago leave yesterday missing, and the home then
        // follows with the repair dialog.
        host.standIn!!.store.user("u8").activeDays += listOf(4L, 3L, 2L).map { LocalDate.now().minusDays(it).toString() }
        home("Start another lesson now")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The label keeps its trailing space, while HomeUnlockTest taps "Let's go" without one.
        host.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Let's go ")
        host.idleUntil { screens().filterIsInstance<RepairStreakFragment>().any { "Your 4 day streak is back!" in host.texts(it) } }
        val repaired = screens().filterIsInstance<RepairStreakFragment>().single()
        assertTrue(host.texts(repaired).toString(), "Your 4 day streak is back!" in host.texts(repaired))
    }

    /** A learner of some days (no first day's gift) whose day's lesson is begun. */
    private fun lessonBegun() = host.standIn!!.store.user("u8").apply {
        activeDays += LocalDate.now().minusDays(1).toString()
        // A started lesson makes the home's card offer End lesson and Reset, which the next two
        // tests tap.
        progress["lesson-1"] = "started"
    }

    /**
     * Takes the latest dialog, so the dialog meant must be the newest one shown.
     */
    private fun confirm(label: String) {
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        host.tap(ShadowDialog.getLatestDialog().window!!.decorView, label)
    }

    @Test
    fun aLessonBegunEndsFromItsPopupAndTheLibraryOpens() {
        val user = lessonBegun()
        // The home's button opens a confirm popup whose button carries the same label.
        host.tap(home("End lesson").requireView(), "End lesson")
        confirm("End lesson")
        host.idleUntil { screens().any { it is ContentLibraryFragment } }
        assertTrue(screens().toString(), screens().single() is ContentLibraryFragment)
        // Ending a begun lesson records "aborted", where skipping recorded "skipped".
        assertEquals("aborted", user.progress["lesson-1"])
    }

    @Test
    fun aLessonBegunStartsOverOnceItsResetIsConfirmed() {
        val user = lessonBegun()
        val home = home("Reset")
        host.tap(home.requireView(), "Reset")
        confirm("Reset")
        // The card dropping End lesson is the sign that the reset reached the home.
        host.idleUntil { "End lesson" !in host.texts(home) }
        // The reset removes the lesson's entry from progress instead of setting a value.
        assertEquals(null, user.progress["lesson-1"])
        // The lesson's title stays on the card after the reset.
        assertTrue(host.texts(home).toString(), "Ordering coffee" in host.texts(home) && "End lesson" !in host.texts(home))
    }

    @Test
    fun aPassedLessonOpensItsStory() {
        // Set before home starts the flow, so the first load already sees the lesson passed.
        host.standIn!!.store.user("u8").progress["lesson-1"] = "completed"
        host.tap(home("See lesson story").requireView(), "See lesson story")
        // A story for the passed lesson is known by a text starting with "Done in".
        val story = { screens().filterIsInstance<StoriesFragment>().any { s -> host.texts(s).any { it.startsWith("Done in") } } }
        host.idleUntil(story)
        assertTrue(screens().toString(), story())
    }

    /** A learner of some days with a lesson passed: the home asks for a rating. */
    private fun ratingAsked() = host.standIn!!.store.user("u8").apply {
        activeDays += LocalDate.now().minusDays(1).toString()
        // Same learner as lessonBegun, but with the lesson completed instead of started.
        progress["lesson-1"] = "completed"
    }

    @Test
    fun aRatingIsSentWithItsStars() {
        val user = ratingAsked()
        home("See lesson story")
        host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The fourth star's label, tapped before Submit so the rating sent is 4.
        host.tap(dialog.window!!.decorView, "☆4")
        host.tap(dialog.window!!.decorView, "Submit")
        // Waits both for the rating to reach u8's settings and for the dialog to close.
        host.idleUntil { user.settings["rating_lessons-rating"] != null && !dialog.isShowing }
        // Stored as the number 4, so its text has no quotes.
        assertEquals("4", user.settings["rating_lessons-rating"].toString())
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun aRatingRequestDismissedIsKept() {
        val user = ratingAsked()
        home("See lesson story")
        confirm("Cancel")
        host.idleUntil { user.settings["rating_lessons-rating"] != null && ShadowDialog.getLatestDialog()?.isShowing != true }
        // A dismissal is stored as the JSON string "dismissed", so its text keeps the quotes,
        // unlike the star count.
        assertEquals("\"dismissed\"", user.settings["rating_lessons-rating"].toString())
    }
}
